// Stand-in for BuildCraft 3's combustion engine: its heat is a private field of its own.
package buildcraft.energy;

public class EngineIron extends Engine {
	private int heat;

	public EngineIron(int heat) {
		this.heat = heat;
	}

	@Override
	public int getHeat() {
		return heat;
	}
}
