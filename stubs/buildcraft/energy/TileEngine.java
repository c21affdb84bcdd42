// Stand-in for BuildCraft 3's engine tile. Its metadata tells the kind: 0 wooden, 1 stirling,
// 2 combustion.
package buildcraft.energy;

import unnamed.any;

public class TileEngine extends any {
	public Engine engine;

	public TileEngine(Engine engine) {
		this.engine = engine;
	}
}
