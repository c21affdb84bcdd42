/*
 * Electric variant of the fin tile that adds kind 2, a RefrigeratedCoolingFin, and offers it to
 * IC2 as an energy sink. Every IEnergySink call is passed to the fin, which holds the EU store and
 * the added-to-net flag. g registers with the world's energy net once, and w_ removes the tile
 * again.
 */
package DorbeRo.Fins;

import ic2.api.Direction;
import ic2.api.energy.EnergyNet;
import ic2.api.energy.tile.IEnergySink;
import ic2.core.IC2;

import unnamed.any;
import unnamed.bq;
import unnamed.yc;

public class TileEntityElectricCoolingFin extends TileEntityCoolingFin implements IEnergySink{
	
	public TileEntityElectricCoolingFin() {
		
	}
	
	public TileEntityElectricCoolingFin(yc worldObj, int xCoord, int yCoord, int zCoord) {
		super(worldObj,xCoord,yCoord,zCoord);
		k = worldObj;
		l = xCoord;
		m = yCoord;
		n = zCoord;
		// This second initialize keeps the fin made during the super constructor, because
		// createfinIfNeeded only builds when fin is null.
		initialize();
	}
	
	@Override
	protected void createfinIfNeeded(){
		if(fin==null){
			int kind = this.k.h(this.l, this.m, this.n);
			switch (kind)
			{
				case 2:
					fin=new RefrigeratedCoolingFin(this);
					break;
			}
		}
		// Runs after kind 2 is handled; the base switch then finds fin already set and leaves it.
		super.createfinIfNeeded();
	}
	
	@Override
	public void g(){
		super.g();
		// Registers only on the simulating side, and only once, using the flag stored on the fin.
		if (IC2.platform.isSimulating()&& !fin.isAddedToEnergyNet()) {
			EnergyNet.getForWorld(k).addTileEntity(this);
			fin.ICaddedToEnergyNet = true;
	    }
	}
	
    @Override
	public void w_() {
	    // Leaves the energy net before the base tile is torn down.
	    if (IC2.platform.isSimulating()&& fin.isAddedToEnergyNet()) {
	      EnergyNet.getForWorld(k).removeTileEntity(this);
	      fin.ICaddedToEnergyNet = false;
	    }
	    super.w_();
	}
	
	@Override
	public void a(bq nbttagcompound) {
	  int kind = nbttagcompound.e("kind");
	  switch (kind)
	  {
	  case 2:
		  fin=new RefrigeratedCoolingFin(this);
		  break;
	  }
	  // The base reader replaces fin only for kinds 0 and 1, so the refrigerated fin built here
	  // survives.
	  super.a(nbttagcompound);
	}
	
	  public boolean acceptsEnergyFrom(any emitter, Direction direction) {
		return fin.acceptsEnergyFrom(emitter, direction);
	  }
	  
	  public boolean isAddedToEnergyNet() {
		  // Builds the fin first, so the call works before any tick has created it.
		  createfinIfNeeded();
		  return fin.isAddedToEnergyNet();
		 }
	  
	  public int demandsEnergy() {
	    return fin.demandsEnergy();
	  }
	  
	  public int injectEnergy(Direction directionFrom, int amount) {
	    return fin.injectEnergy(directionFrom, amount);
	  }
	  
	  @Override
	  public int getMaxSafeInput() {
	    return fin.getMaxSafeInput();
	  }

}
