/*
 * Tile entity that owns a CoolingFin and drives it each tick. On the server it builds the fin from
 * the value k.h(l, m, n) returns. Each tick it hands the fin a six-way neighbour mask and copies
 * any changed heat into serverHeat for BuildCraft network sync. On the client it only copies
 * synced heat and facing into place. NBT saving stores the kind, so reading can rebuild the
 * matching fin before heat and facing are restored.
 */
package DorbeRo.Fins;

import DorbeRo.TileEntityElectricEngine;

import buildcraft.core.TileBuildCraft;
import buildcraft.core.network.PacketUpdate;
import buildcraft.core.network.TileNetworkData;
import buildcraft.core.proxy.CoreProxy;
import buildcraft.energy.TileEngine;

import ic2.core.IC2;

import unnamed.bq;
import unnamed.ef;
import unnamed.yc;

public class TileEntityCoolingFin extends TileBuildCraft {

  @TileNetworkData
  public CoolingFin fin;
  @TileNetworkData
  public double serverHeat = 0.0D;
  @TileNetworkData
  public boolean isActive = false;
  @TileNetworkData
  private short facing = 0;
  /**
   * Facing as last loaded, set or synced; the client copies it into facing each tick.
   */
  @TileNetworkData
  public short prevFacing=0;
  

  /**
   * Lets g call initialize only on its first tick.
   */
  private boolean init = false;

  
  public TileEntityCoolingFin() {
	  
  }
    
  public TileEntityCoolingFin(yc worldObj, int xCoord, int yCoord, int zCoord) {
	    k = worldObj;
	    l = xCoord;
	    m = yCoord;
	    n = zCoord;
	    initialize();
	  }
  
  public void initialize() {
	  // The fin is built here only off the render world; on clients it comes from
	  // createfinIfNeeded when packets arrive.
	  if (!CoreProxy.proxy.isRenderWorld(k)) {
		  if(fin==null)
			  createfinIfNeeded();
		  init = true;
	  }
  }
  public boolean[] heatSourcesAndSinks(yc world, int x, int y, int z)
  {
    // This order must match the index switch in RefrigeratedCoolingFin.update: +x, -x, +y, -y, +z,
    // -z.
    boolean[] isHeatSource = new boolean[6];

    if (isHeatSourceAt(world, x + 1, y, z)) {
      isHeatSource[0] = true;
    }

    if (isHeatSourceAt(world, x - 1, y, z)) {
      isHeatSource[1] = true;
    }
    if (isHeatSourceAt(world, x, y + 1, z)) {
      isHeatSource[2] = true;
    }
    if (isHeatSourceAt(world, x, y - 1, z)) {
      isHeatSource[3] = true;
    }
    if (isHeatSourceAt(world, x, y, z + 1)) {
      isHeatSource[4] = true;
    }

    if (isHeatSourceAt(world, x, y, z - 1)) {
      isHeatSource[5] = true;
    }

    return isHeatSource;
  }

  public boolean isHeatSourceAt(yc world, int x, int y, int z) {
	  //returns true if heat source, uses to update fin ie source(E.Engine) or sink(CoolFin)/source(CoolFin)
    return (((world.q(x, y, z) instanceof TileEngine)) || (world.q(x, y, z) instanceof TileEntityElectricEngine)|| (world.q(x, y, z) instanceof TileEntityCoolingFin));
  }
  
  public void g()
  {
    if (!init)
    {
      initialize();
      init = true;
    }
    // Without a fin, as for a kind this class does not handle, the tile does nothing more.
    if (fin==null)return;
    
    super.g();
    
    if (CoreProxy.proxy.isRenderWorld(k))
    {
      // On the client, heat and facing come only from the synced fields, and no simulation runs.
      if (fin.heat!= this.serverHeat)
      {
        fin.heat = this.serverHeat;
      }
      if(facing!=prevFacing){
    	  facing=prevFacing;
      }
      
      return;
    }

    fin.update(heatSourcesAndSinks(k, l, m, n));
    double tempHeat = fin.getHeat();
    
    // A packet goes out only when heat has changed; setActive adds a second one only the first
    // time.
    if ((this.serverHeat != tempHeat))
    {
      this.serverHeat = tempHeat;
      sendNetworkUpdate();
      
      setActive(true);
    }
  }
  
  protected void createfinIfNeeded(){
	  if(fin==null){
		  // 0 makes a bronze fin and 1 a copper fin; any other value leaves fin null for a
		  // subclass to fill.
		  int kind = this.k.h(this.l, this.m, this.n);
		  switch (kind)
		    {
			case 0:
				fin=new BronzeCoolingFin(this);
				break;
			case 1:
				fin=new CopperCoolingFin(this);
				break;
		    }
	  }
  }
  
  private void setActive(boolean active)
  {
    if (isActive == active) {
      return;
    }

    isActive = active;

    sendNetworkUpdate();
  }
  
  public void a(bq nbttagcompound) {
	  // The kind is read first so the fin exists before heat and facing are loaded into it.
	  int kind = nbttagcompound.e("kind");
	  switch (kind)
	    {
	        case 0:
	        	fin=new BronzeCoolingFin(this);
	        	break;
	        case 1:
              fin=new CopperCoolingFin(this);
              break;
	    }
	  super.a(nbttagcompound);
	  if(fin!=null)
		  this.fin.heat = nbttagcompound.h("heat");
	  
	  facing = nbttagcompound.d("facing");
	  // prevFacing is kept equal so the client tick does not overwrite the loaded facing.
	  prevFacing = facing;
	  if(fin!=null)
		   fin.readFromNBT(nbttagcompound);
  }      
  public void b(bq nbttagcompound) {
	  // The kind is saved from the world rather than from the fin, so reading rebuilds the fin the
	  // block calls for.
	  nbttagcompound.a("kind", this.k.h(this.l, this.m, this.n));
	  if(fin!=null)
		  nbttagcompound.a("heat", this.fin.heat);
	  nbttagcompound.a("facing", facing);
	  if(fin!=null)
		  fin.writeToNBT(nbttagcompound);
	  
	  super.b(nbttagcompound);
  }
  
  public boolean isCooling() {
	  return (this.fin != null) && (this.fin.isCooling());
  }
  
  public ef l() {
	  createfinIfNeeded();
	  return super.l();
  }
  public ef getUpdatePacket() {
    if (fin != null) {
        // Refreshes the synced fields just before the packet is built, so clients get current heat
        // and facing.
        this.serverHeat = fin.getHeat();
        this.prevFacing=facing;
    }
    return super.getUpdatePacket();
  }

  public void handleDescriptionPacket(PacketUpdate packet)
  {
    // Creates the fin before the packet's data is applied.
    createfinIfNeeded();
    super.handleDescriptionPacket(packet);
  }

  public void handleUpdatePacket(PacketUpdate packet)
  {
    createfinIfNeeded();
    super.handleUpdatePacket(packet);
  }
  
	public CoolingFin getfin(){
		return fin;
	}
	
	public int getScaledHeat(int i){
		if (fin!=null)
			return fin.getScaledHeat(i);
		return 0;
	}
	
	public short getFacing(){
		return facing;
	}
	
	public void setFacing(short newFacing){
		this.facing=newFacing;
		
		// Only a changed facing is pushed through IC2's network field update.
		if (prevFacing!=newFacing)
			IC2.network.updateTileEntityField(this, "facing");
		
		this.prevFacing=newFacing;
	}
}
