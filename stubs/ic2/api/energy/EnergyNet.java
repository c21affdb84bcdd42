// Stand-in for IndustrialCraft 2's EnergyNet: the tiles added in each world, and EU delivered from
// a source to the added sinks beside it that accept it and demand energy.
package ic2.api.energy;

import ic2.api.Direction;
import ic2.api.energy.tile.IEnergySink;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.any;
import unnamed.yc;

public class EnergyNet {
	private static final Map<yc, EnergyNet> nets = new HashMap<>();
	private final Set<any> tiles = new HashSet<>();

	public static EnergyNet getForWorld(yc world) {
		return nets.computeIfAbsent(world, w -> new EnergyNet());
	}

	public void addTileEntity(any tile) {
		tiles.add(tile);
	}

	public void removeTileEntity(any tile) {
		tiles.remove(tile);
	}

	/** Offers a packet of EU to the sinks beside the source; returns what none of them took. */
	public int emitEnergyFrom(any source, int amount) {
		for (Direction side : Direction.values()) {
			any tile = source.k.q(source.l + side.dx, source.m + side.dy, source.n + side.dz);
			if (amount > 0 && tiles.contains(tile) && tile instanceof IEnergySink sink
					&& sink.acceptsEnergyFrom(source, side.inverse()) && sink.demandsEnergy() > 0)
				amount = sink.injectEnergy(side.inverse(), amount);
		}
		return amount;
	}
}
