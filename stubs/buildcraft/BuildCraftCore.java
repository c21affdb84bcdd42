// Stand-in for BuildCraft 3's core settings that the mod reads: the render type id of blocks that
// render through their tile, and the render mode.
package buildcraft;

public class BuildCraftCore {
	public enum RenderMode {
		Full, NoDynamic
	}

	public static int blockByEntityModel = 100;
	public static RenderMode render = RenderMode.Full;
}
