// Stand-in for Minecraft 1.4's EntityPlayer (obfuscated qx): the stack it holds, its chat lines and
// its right-click on a block face, in Forge's order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class qx extends md {
	public ur held;
	public final List<String> chat = new ArrayList<>();

	public boolean rightClick(yc world, int x, int y, int z, int side) {
		up item = held == null ? null : held.item();
		akb block = world.block(x, y, z);
		boolean[] taken = new boolean[1];
		world.onSide(() -> taken[0] = item != null && item.onItemUseFirst(held, this, world, x, y, z, side)
				|| block != null && block.a(world, x, y, z, this, side, 0.5F, 0.5F, 0.5F)
				|| item != null && item.use(held, this, world, x, y, z, side));
		return taken[0];
	}
}
