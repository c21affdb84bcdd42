// Stand-in for BuildCraft 3's Engine (a stirling engine as it is): its energy, its heat (here the
// energy) and its stage, from the heat against maxEnergy in quarters.
package buildcraft.energy;

public class Engine {
	public enum EnergyStage {
		Blue, Green, Yellow, Red
	}

	public float energy;
	public int maxEnergy = 10000;

	public int getHeat() {
		return (int) energy;
	}

	public EnergyStage getEnergyStage() {
		return EnergyStage.values()[Math.min(3, Math.max(0, getHeat() * 4 / maxEnergy))];
	}
}
