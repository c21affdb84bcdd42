// Stand-in for BuildCraft 3's Utils: two pipes connect when both are pipes of the same transport.
package buildcraft.core.utils;

import buildcraft.transport.TileGenericPipe;

import unnamed.any;

public class Utils {
	public static boolean checkPipesConnections(any tile1, any tile2) {
		return tile1 instanceof TileGenericPipe && tile2 instanceof TileGenericPipe
				&& ((TileGenericPipe) tile1).pipe.transport.getClass() == ((TileGenericPipe) tile2).pipe.transport.getClass();
	}
}
