// Stand-in for FML's ClientRegistry: tile renderers by tile class, found for a tile's class or
// its superclass.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import unnamed.any;
import unnamed.bdx;

public class ClientRegistry {
	private static final Map<Class<?>, bdx> renderers = new HashMap<>();

	public static void bindTileEntitySpecialRenderer(Class<? extends any> tileClass, bdx renderer) {
		renderers.put(tileClass, renderer);
	}

	/** Renders a tile of the client world at its place, as the game's world renderer does. */
	public static void renderTile(any tile) {
		for (Class<?> c = tile.getClass(); c != null; c = c.getSuperclass())
			if (renderers.containsKey(c)) {
				renderers.get(c).a(tile, tile.l, tile.m, tile.n, 0F);
				return;
			}
	}
}
