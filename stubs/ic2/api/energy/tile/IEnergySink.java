// Stand-in for IndustrialCraft 2's IEnergySink (with what it takes from IEnergyTile and
// IEnergyAcceptor).
package ic2.api.energy.tile;

import ic2.api.Direction;

import unnamed.any;

public interface IEnergySink {
	boolean acceptsEnergyFrom(any emitter, Direction direction);

	boolean isAddedToEnergyNet();

	int demandsEnergy();

	int injectEnergy(Direction directionFrom, int amount);

	int getMaxSafeInput();
}
