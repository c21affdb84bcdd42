/*
 * Defines the cooling fin block. Metadata 0 and 1 get a TileEntityCoolingFin and 2 gets a
 * TileEntityElectricCoolingFin. Placing the block sets the tile's facing from the placer's z
 * value, and the display tick puts particles above a fin holding more than half its heat capacity.
 * The creative list offers one stack per metadata value, and rendering goes through BuildCraft's
 * entity-model render type.
 */
package DorbeRo.Fins;

import DorbeRo.TileEntityElectricEngine;

import buildcraft.BuildCraftCore;
import buildcraft.energy.TileEngine;

import ic2.core.IC2;

import java.util.List;
import java.util.Random;

import unnamed.agi;
import unnamed.akb;
import unnamed.any;
import unnamed.ke;
import unnamed.md;
import unnamed.qx;
import unnamed.tj;
import unnamed.ur;
import unnamed.yc;

public class BlockCoolingFin extends akb {
	
	  public BlockCoolingFin(int i) {
		     super(i, agi.f);
		     c(0.5F);
		     this.a(tj.d);
		   }
	  public int b(int meta) {
		     return meta;
		   }
	/**
	 * Metadata 0 and 1 share the passive fin tile; any value of 2 or more gets the electric fin
	 * tile.
	 */
	public any createNewTileEntity(yc world, int meta) {
	    if (meta < 2)
	      return new TileEntityCoolingFin();
	    else
	      return new TileEntityElectricCoolingFin();
	  }
	public any a(yc world) {
		    return null;
		  }
	public boolean c() {
	    return false;
	  }

	  public boolean b() {
	    return false;
	  }

	  public int d() {
	    return BuildCraftCore.blockByEntityModel;
	  }

	public boolean a(yc world, int x, int y, int z, qx entityplayer, int side, float hitX, float hitY, float hitZ) {
	    return false;
	  }

	  public void a(int i, tj tabs, List itemList) {
	    // The three stacks carry damage 0, 1 and 2, the same values that createNewTileEntity and
	    // ItemCoolingFin switch on.
	    itemList.add(new ur(this, 1, 0));
	    itemList.add(new ur(this, 1, 1));
	    itemList.add(new ur(this, 1, 2));
	  }
	  
	  public boolean b(yc world, int x, int y, int z) {
		    return true;
		    }
	  /**
	   * True when the tile at the given position is a BuildCraft engine, an electric engine or
	   * another cooling fin.
	   */
	  public boolean isHeatSourceAt(yc world, int x, int y, int z) {
	      return ((world.q(x, y, z) instanceof TileEngine) || (world.q(x, y, z) instanceof TileEntityElectricEngine) || (world.q(x, y, z) instanceof TileEntityCoolingFin));
	    }

	@Override
	public void a(yc world, int x, int y, int z, md placer) {
		// Facing is set only where IC2 reports the game as simulating, so a rendering-only side
		// leaves it untouched.
		if (IC2.platform.isSimulating()) {
			TileEntityCoolingFin tile = (TileEntityCoolingFin) world
					.q(x, y, z);
			// Without a placer the fin defaults to facing 2, the same value that direction 0
			// gives.
			if (placer == null) {
				tile.setFacing((short) 2);
			} else {
				// The & 3 keeps only the low two bits, so the switch sees 0 to 3 and every case
				// assigns a facing: 0, 1, 2 and 3 map to 2, 5, 3 and 4.
				int direction = ke
						.c(placer.z * 4.0F / 360.0F + 0.5) & 3;

				switch (direction) {
				case 0:
					tile.setFacing((short) 2);
					break;
				case 1:
					tile.setFacing((short) 5);
					break;
				case 2:
					tile.setFacing((short) 3);
					break;
				case 3:
					tile.setFacing((short) 4);
				}
			}
		}
	}

	public void a(yc world, int x, int y, int z, Random rand)
    {
        if (IC2.platform.isRendering())
        {
            TileEntityCoolingFin tile = (TileEntityCoolingFin) world.q(x, y, z);
        	// A tile whose fin object does not exist yet shows nothing instead of dereferencing
        	// fin.
        	if (tile.fin == null)
        		return;
        	// every fifth tick, show smoke while the fin is above half its heat capacity
        	if (world.G() % 5L == 0L)
            {
                // For a bronze fin with maxHeat 19000, smoke appears once heat exceeds 9500;
                // integer division rounds an odd maxHeat down.
                if (tile.fin.getHeat() > tile.fin.maxHeat / 2)
                {
                	world.a("explode", (double)x + rand.nextFloat(), (double) y + 0.95f, (double)z + rand.nextFloat(), 0.0D, 0.0D, 0.0D);
                }
            }
        }
        
    }

}
