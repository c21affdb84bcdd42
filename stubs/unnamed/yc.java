// Stand-in for Minecraft 1.4's World (obfuscated yc). A server world holds a client world beside it:
// blocks, metadata and tiles by place, world time, the tick, placing and removing blocks, and the
// client's particles. Not the game; just what the mod needs to run.
package unnamed;

import cpw.mods.fml.common.registry.TickRegistry;

import ic2.core.IC2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class yc {
	public final boolean isRemote;
	/** The client world beside this server world; null in a client world. */
	public final yc client;
	public final List<String> particles = new ArrayList<>();
	private final Map<List<Integer>, akb> blocks = new LinkedHashMap<>();
	private final Map<List<Integer>, Integer> metadata = new LinkedHashMap<>();
	private final Map<List<Integer>, any> tiles = new LinkedHashMap<>();
	private final Random random = new Random(0);
	private long time;

	public yc() {
		this(false);
	}

	private yc(boolean isRemote) {
		this.isRemote = isRemote;
		client = isRemote ? null : new yc(true);
	}

	public any q(int x, int y, int z) {
		return tiles.get(List.of(x, y, z));
	}

	public int h(int x, int y, int z) {
		return metadata.getOrDefault(List.of(x, y, z), 0);
	}

	public long G() {
		return time;
	}

	public void a(String particle, double x, double y, double z, double vx, double vy, double vz) {
		particles.add(particle);
	}

	public akb block(int x, int y, int z) {
		return blocks.get(List.of(x, y, z));
	}

	/** Puts a block (null for one the mod has no class for) with its metadata and tile. */
	public void set(int x, int y, int z, akb block, int meta, any tile) {
		blocks.put(List.of(x, y, z), block);
		metadata.put(List.of(x, y, z), meta);
		if (tile != null) {
			tile.k = this;
			tile.l = x;
			tile.m = y;
			tile.n = z;
			tiles.put(List.of(x, y, z), tile);
		}
	}

	/** Places a block as a player does, here and in the client world, then sends its description. */
	public void place(int x, int y, int z, akb block, int meta, md placer) {
		onSide(() -> {
			set(x, y, z, block, meta, block.createNewTileEntity(this, meta));
			client.set(x, y, z, block, meta, block.createNewTileEntity(client, meta));
			block.a(this, x, y, z, placer);
			if (q(x, y, z) != null)
				client.q(x, y, z).onDataPacket(q(x, y, z).l());
		});
	}

	/** Removes the block and its tile, here and in the client world. */
	public void remove(int x, int y, int z) {
		blocks.remove(List.of(x, y, z));
		metadata.remove(List.of(x, y, z));
		any tile = tiles.remove(List.of(x, y, z));
		if (tile != null)
			onSide(tile::w_);
		if (client != null)
			client.remove(x, y, z);
	}

	/**
	 * One tick: time advances and every tile updates; then the server runs the tick handlers and
	 * the client the blocks' display ticks.
	 */
	public void tick() {
		onSide(() -> {
			time++;
			for (any tile : new ArrayList<>(tiles.values()))
				tile.g();
			if (!isRemote)
				TickRegistry.onServerTick();
			else
				for (Map.Entry<List<Integer>, akb> block : new ArrayList<>(blocks.entrySet()))
					if (block.getValue() != null)
						block.getValue().a(this, block.getKey().get(0), block.getKey().get(1), block.getKey().get(2), random);
		});
	}

	/** Runs code of the mod as this world's side: IC2's platform then answers for it. */
	public void onSide(Runnable work) {
		boolean before = IC2.platform.rendering;
		IC2.platform.rendering = isRemote;
		try {
			work.run();
		} finally {
			IC2.platform.rendering = before;
		}
	}
}
