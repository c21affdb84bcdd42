// Stand-in for Minecraft 1.4's TileEntitySpecialRenderer (obfuscated bdx).
package unnamed;

public abstract class bdx {
	public abstract void a(any tile, double x, double y, double z, float partialTick);
}
