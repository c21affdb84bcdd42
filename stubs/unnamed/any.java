// Stand-in for Minecraft 1.4's TileEntity (obfuscated any): its world and place, its tick, its
// NBT with the id it is registered under, and its description packet.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class any {
	private static final Map<String, Class<? extends any>> classes = new HashMap<>();
	private static final Map<Class<? extends any>, String> ids = new HashMap<>();
	public yc k;
	public int l;
	public int m;
	public int n;

	public static void register(Class<? extends any> tileClass, String id) {
		classes.put(id, tileClass);
		ids.put(tileClass, id);
	}

	/** A new tile of the class registered for the saved id, read from the tag. */
	public static any load(bq tag) throws ReflectiveOperationException {
		any tile = classes.get(tag.i("id")).getDeclaredConstructor().newInstance();
		tile.a(tag);
		return tile;
	}

	/** Update, once a tick. */
	public void g() {
	}

	/** Invalidate, when the tile is removed. */
	public void w_() {
	}

	public void a(bq tag) {
		l = tag.e("x");
		m = tag.e("y");
		n = tag.e("z");
	}

	public void b(bq tag) {
		tag.a("id", ids.get(getClass()));
		tag.a("x", l);
		tag.a("y", m);
		tag.a("z", n);
	}

	/** The description packet, sent to the client's tile when the block is placed. */
	public ef l() {
		return null;
	}

	/** Forge's hook: the client's tile receives the server tile's description packet. */
	public void onDataPacket(ef packet) {
	}

	/** The block metadata at this tile's place. */
	public int p() {
		return k.h(l, m, n);
	}
}
