// Stand-in for BuildCraft 3's ActionManager: a gate asks every registered provider for the
// triggers it offers for a tile beside it.
package buildcraft.api.gates;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.akb;
import unnamed.any;

public class ActionManager {
	private static final List<ITriggerProvider> providers = new ArrayList<>();

	public static void registerTriggerProvider(ITriggerProvider provider) {
		providers.add(provider);
	}

	public static LinkedList<Trigger> getNeighborTriggers(akb block, any tile) {
		LinkedList<Trigger> triggers = new LinkedList<>();
		for (ITriggerProvider provider : providers)
			triggers.addAll(provider.getNeighborTriggers(block, tile));
		return triggers;
	}
}
