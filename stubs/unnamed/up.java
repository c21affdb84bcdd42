// Stand-in for Minecraft 1.4's Item (obfuscated up), registered by id, with Forge's
// onItemUseFirst and getTextureFile. Only the members that the mod and its host use.
package unnamed;

public class up {
	public static final up[] byId = new up[32000];
	public final int itemID;
	public int ck = 64;

	public up(int id) {
		itemID = 256 + id;
		byId[itemID] = this;
	}

	/** Max damage, creative tab and subtypes: the stand-in keeps none. */
	public up e(int maxDamage) {
		return this;
	}

	public up a(tj tab) {
		return this;
	}

	public up a(boolean hasSubtypes) {
		return this;
	}

	/** The name of a stack of this item, before ".name" is added for its display name. */
	public String d(ur stack) {
		return "item." + itemID;
	}

	/** The metadata that this item places. */
	public int a(int damage) {
		return 0;
	}

	public String getTextureFile() {
		return "/gui/items.png";
	}

	/** Forge's hook, before the block is activated; true takes the click. */
	public boolean onItemUseFirst(ur stack, qx player, yc world, int x, int y, int z, int side) {
		return false;
	}

	/** Used on a block face, after the block did not take the click. */
	public boolean use(ur stack, qx player, yc world, int x, int y, int z, int side) {
		return false;
	}
}
