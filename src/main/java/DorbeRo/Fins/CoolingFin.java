/*
 * Abstract base for the fin models that a TileEntityCoolingFin owns. Subclasses supply the heat
 * math, while this class holds the heat, the capacity and the cooling counters. It implements
 * IC2's IEnergySink in a form that asks for and accepts no energy. Fields marked @TileNetworkData
 * are the ones BuildCraft's tile network data handling picks up.
 */
package DorbeRo.Fins;

import buildcraft.core.network.TileNetworkData;

import ic2.api.Direction;
import ic2.api.energy.tile.IEnergySink;

import unnamed.any;
import unnamed.bq;

public abstract class CoolingFin implements IEnergySink {
	public boolean ICaddedToEnergyNet = false;
	
	int coolTime = 0;
	int totalcoolTime = 0;
	@TileNetworkData
	public double heat;
	/**
	 * Default capacity; the bronze and copper fins replace it in their constructors.
	 */
	public int maxHeat = 1000;
	@TileNetworkData
	public int ICenergy;
	public int ICmaxEnergy;
	public int ICmaxInput;
	protected TileEntityCoolingFin tile;
	  
	  public CoolingFin(TileEntityCoolingFin tile){
		  this.tile = tile;
	  }
	
	//sinks heat from engines to maintain a safe heat and energy level for fin
	  
    public void update(boolean[] sinksAndSources) {}
    public abstract void setHeat(double newHeat);

	public abstract void decreaseHeat(double amount);

	public abstract String getTextureFile();

	/**
	 * True while coolTime is positive.
	 */
	public boolean isCooling() {
		return coolTime > 0;
	}

	public abstract int getScaledHeat(int i);

	public abstract void cool();

    /**
     * Only the cooling counters are saved here; subclasses that keep heat override both NBT
     * methods to add it.
     */
    public void readFromNBT(bq nbttagcompound){

		coolTime = nbttagcompound.e("coolTime");
		totalcoolTime = nbttagcompound.e("totalcoolTime");
    }

    public void writeToNBT(bq nbttagcompound) {
        nbttagcompound.a("coolTime", coolTime);
        nbttagcompound.a("totalcoolTime", totalcoolTime);
    }

    public boolean isActive() {
    	return true;
    }

	public abstract double getHeat();

	public abstract double getTemp();
	
	/**
	 * Demand and injected amount are always 0 and acceptsEnergyFrom refuses every side, so the
	 * energy net cannot feed a fin through this class.
	 */
	public int demandsEnergy()
	  {
	    return 0;
	  }
	  
	  public int injectEnergy(Direction directionFrom, int amount)
	  {
	    return 0;
	  }
	  
	  public boolean isAddedToEnergyNet() {
	        return false;
	    }
	  public boolean acceptsEnergyFrom(any emitter, Direction direction)
	  {
	    return false;
	  }
}
