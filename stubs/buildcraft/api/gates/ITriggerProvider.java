// Stand-in for BuildCraft 3's ITriggerProvider: the triggers offered for a tile beside a gate.
package buildcraft.api.gates;

import java.util.LinkedList;

import unnamed.akb;
import unnamed.any;

public interface ITriggerProvider {
	LinkedList<Trigger> getNeighborTriggers(akb block, any tile);
}
