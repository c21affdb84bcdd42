// Stand-in for BuildCraft 3's CoreProxy: whether a world is the client's.
package buildcraft.core.proxy;

import unnamed.yc;

public class CoreProxy {
	public static CoreProxy proxy = new CoreProxy();

	public boolean isRenderWorld(yc world) {
		return world.isRemote;
	}
}
