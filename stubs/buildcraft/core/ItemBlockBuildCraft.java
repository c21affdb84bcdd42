// Stand-in for BuildCraft 3's ItemBlockBuildCraft: an item block that, used on a block face, places
// its block beside it with the metadata a(damage) and calls placed-by with the player.
package buildcraft.core;

import net.minecraftforge.common.ForgeDirection;

import unnamed.akb;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemBlockBuildCraft extends up {
	private final int blockID;

	public ItemBlockBuildCraft(int id, String name) {
		super(id);
		blockID = id + 256;
	}

	@Override
	public boolean use(ur stack, qx player, yc world, int x, int y, int z, int side) {
		ForgeDirection face = ForgeDirection.values()[side];
		int px = x + face.offsetX, py = y + face.offsetY, pz = z + face.offsetZ;
		akb block = akb.byId[blockID];
		if (world.block(px, py, pz) != null || !block.b(world, px, py, pz))
			return false;
		world.place(px, py, pz, block, a(stack.j()), player);
		return true;
	}
}
