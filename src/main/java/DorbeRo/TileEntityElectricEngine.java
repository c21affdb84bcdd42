package DorbeRo;

import unnamed.any;

/**
 * An electric engine's tile. Its engine holds the heat that adjacent fins draw off.
 */
public class TileEntityElectricEngine extends any {
	public final Engine engine = new Engine();

	public static class Engine {
		private int heat;

		public int getHeat() {
			return heat;
		}

		public void setHeat(int heat) {
			this.heat = heat;
		}

		/**
		 * Degrees Celsius, in the form the fins use for a stirling engine: heat 0 is 25.
		 */
		public double getTemp() {
			return heat * 1.106 + 25;
		}
	}
}
