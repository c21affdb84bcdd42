// Stand-in for BuildCraft 3's pipe tile: its pipe, its power provider (what a wooden power pipe
// holds) and the tiles beside it.
package buildcraft.transport;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerProvider;

import net.minecraftforge.common.ForgeDirection;

import unnamed.any;

public class TileGenericPipe extends any implements IPowerReceptor {
	public final Pipe pipe;
	private final PowerProvider provider = new PowerProvider();

	public TileGenericPipe(Pipe pipe) {
		this.pipe = pipe;
		pipe.transport.container = this;
	}

	@Override
	public PowerProvider getPowerProvider() {
		return provider;
	}

	public any getTile(ForgeDirection side) {
		return k.q(l + side.offsetX, m + side.offsetY, n + side.offsetZ);
	}
}
