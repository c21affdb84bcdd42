// Stand-in for IndustrialCraft 2's core: its platform (which side runs, chat to a player), its
// network (a tile field copied to the client's tile) and a machine's explosion.
package ic2.core;

import java.lang.reflect.Field;

import unnamed.any;
import unnamed.qx;
import unnamed.yc;

public class IC2 {
	public static final Platform platform = new Platform();
	public static final Network network = new Network();

	/** The machine's block and tile are removed. */
	public static void explodeMachineAt(yc world, int x, int y, int z) {
		world.remove(x, y, z);
	}

	public static class Platform {
		/** Set by the world whose code runs: true for the client world. */
		public boolean rendering;

		public boolean isSimulating() {
			return !rendering;
		}

		public boolean isRendering() {
			return rendering;
		}

		public void messagePlayer(qx player, String message) {
			player.chat.add(message);
		}
	}

	public static class Network {
		public void updateTileEntityField(any tile, String name) {
			any clientTile = tile.k.client == null ? null : tile.k.client.q(tile.l, tile.m, tile.n);
			if (clientTile == null)
				return;
			try {
				for (Class<?> c = tile.getClass(); c != null; c = c.getSuperclass())
					for (Field field : c.getDeclaredFields())
						if (field.getName().equals(name)) {
							field.setAccessible(true);
							field.set(clientTile, field.get(tile));
							return;
						}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
