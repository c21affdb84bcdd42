// Stand-in for Minecraft 1.4's BlockContainer (obfuscated akb): a block with a tile entity,
// registered by id. Only the members that the mod and its host use.
package unnamed;

import java.util.Random;

public class akb {
	public static final akb[] byId = new akb[4096];
	public final int blockID;

	public akb(int id, agi material) {
		blockID = id;
		byId[id] = this;
	}

	/** Hardness: the stand-in keeps none. */
	public akb c(float hardness) {
		return this;
	}

	/** Creative tab: the stand-in keeps none. */
	public akb a(tj tab) {
		return this;
	}

	public any createNewTileEntity(yc world, int meta) {
		return a(world);
	}

	public any a(yc world) {
		return null;
	}

	/** Activated by a player's right-click; true takes the click. */
	public boolean a(yc world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	/** Whether the block may be placed here. */
	public boolean b(yc world, int x, int y, int z) {
		return true;
	}

	/** Placed by a living entity. */
	public void a(yc world, int x, int y, int z, md placer) {
	}

	/** The client's display tick. */
	public void a(yc world, int x, int y, int z, Random random) {
	}
}
