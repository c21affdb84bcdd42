// Stand-in for Minecraft 1.4's ItemStack (obfuscated ur): item id, count, damage and NBT tag.
package unnamed;

public class ur {
	public int c;
	public int count;
	private final int damage;
	public bq tag;

	public ur(int id, int count, int damage) {
		this.c = id;
		this.count = count;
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
