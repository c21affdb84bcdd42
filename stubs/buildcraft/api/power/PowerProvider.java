// Stand-in for BuildCraft 3's PowerProvider: it stores what it receives and marks the side that
// the power came from.
package buildcraft.api.power;

import net.minecraftforge.common.ForgeDirection;

public class PowerProvider {
	public int[] powerSources = new int[6];
	private float energyStored;

	public void receiveEnergy(float quantity, ForgeDirection from) {
		energyStored += quantity;
		powerSources[from.ordinal()] = 2;
	}

	public float getEnergyStored() {
		return energyStored;
	}
}
