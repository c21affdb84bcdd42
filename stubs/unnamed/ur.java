// Stand-in for Minecraft 1.4's ItemStack (obfuscated ur): item id, damage and NBT tag; the count is not kept.
package unnamed;

public class ur {
	public int c;
	private final int damage;
	public bq tag;

	public ur(int id, int count, int damage) {
		this.c = id;
		this.damage = damage;
	}

	public ur(akb block, int count, int damage) {
		this(block.blockID, count, damage);
	}

	public ur(up item, int count, int damage) {
		this(item.itemID, count, damage);
	}

	public int j() {
		return damage;
	}

	public up item() {
		return up.byId[c];
	}
}
