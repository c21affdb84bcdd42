// Stand-in for BuildCraft 3's RenderingEntityBlocks: the inventory renderer of each (block,
// metadata).
package buildcraft.core.render;

import buildcraft.core.IInventoryRenderer;

import java.util.HashMap;
import java.util.Map;

import unnamed.akb;

public class RenderingEntityBlocks {
	public record EntityRenderIndex(akb block, int damage) {
	}

	public static final Map<EntityRenderIndex, IInventoryRenderer> blockByEntityRenders = new HashMap<>();
}
