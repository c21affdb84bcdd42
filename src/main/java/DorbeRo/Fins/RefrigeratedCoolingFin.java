/*
 * Holds the heat and stored EU of a refrigerated fin and moves heat each tick. update visits the
 * six neighbours flagged by the tile, pulling heat from engines and hotter fins and pushing it
 * into cooler fins. cool then sheds heat towards a floor of -60 C and spends stored EU to remove
 * more. Every transfer is U times a difference of squared kelvin temperatures, capped at
 * THERMAL_CONDUCTIVITY. The EU store is filled through injectEnergy and saved with the heat in
 * NBT.
 */
package DorbeRo.Fins;

import DorbeRo.TileEntityElectricEngine;

import buildcraft.energy.Engine;
import buildcraft.energy.EngineIron;
import buildcraft.energy.TileEngine;

import ic2.api.Direction;
import ic2.core.IC2;

import java.lang.reflect.Field;

import unnamed.any;
import unnamed.bq;

public class RefrigeratedCoolingFin extends CoolingFin {
	
	/**
	 * Kelvin gained per unit of heat in getTemp.
	 */
	public final static double HEAT_CAPACITY = 2.756;
	public final static double THERMAL_CONDUCTIVITY=222.0;//also the cap on heat moved per transfer
	public final static double U=0.00000001;//multiplied by (T^2 - T^2), the squared temperature difference
	
	public boolean refrigerated=false;
	protected TileEntityElectricCoolingFin tile;
	
	public RefrigeratedCoolingFin(TileEntityElectricCoolingFin fin){
		super(fin);
		tile=fin;
		maxHeat=40000;
		ICmaxInput=128;
		ICenergy=0;
		ICmaxEnergy=200000;
		ICaddedToEnergyNet=false;
	}
	
	public void source(TileEngine engine){
		// Skips the engine when one more full transfer could overflow the fin, or when p() is 0.
		if(heat+THERMAL_CONDUCTIVITY>maxHeat || engine.p()==0)return;
		double temp = 0;
        // Engine temperature in Celsius from its heat: kind 1 at heat 100 gives 100*1.106+25 =
        // 135.6; 273.15 is added where it is compared.
        if(engine.p()==1)
        	temp=(engine.engine.getHeat()*1.106)+25;
        else if(engine.p()==2)
        	temp=(engine.engine.getHeat()*0.680)+25;
        else
        	return;
        
        if(engine.engine.getEnergyStage()==Engine.EnergyStage.Blue || engine.engine.getEnergyStage()==Engine.EnergyStage.Green)return;
    	
    	// temp is in Celsius and getTemp in kelvin, hence the 273.15; nothing moves while the
    	// engine is colder than the fin.
    	if(temp+273.15<getTemp() || heat+THERMAL_CONDUCTIVITY>maxHeat)return;
    	if(engine.p()==1){
    		// Rounded to whole units, so transfer is 0 until the squared difference reaches 5e7.
    		int transfer=(int) Math.round(U*((Math.pow(temp+273.15, 2))-(Math.pow(getTemp(), 2))));
    		if(transfer>THERMAL_CONDUCTIVITY)transfer=(int)THERMAL_CONDUCTIVITY;
    		// Heat taken from this engine comes off its energy field one for one.
    		engine.engine.energy-=transfer;
    		setHeat(heat + transfer);
    	}else if(engine.p()==2){
    		// the iron engine's heat field is not accessible, so it is written through reflection
    		Field heatField = null;
			try {heatField=EngineIron.class.getDeclaredField("heat");} catch (SecurityException e) {e.printStackTrace();} catch (NoSuchFieldException e) {e.printStackTrace();}
			heatField.setAccessible(true);
			int transfer=(int) Math.round(U*((Math.pow(temp+273.15, 2))-(Math.pow(getTemp(), 2))));
			if(transfer>THERMAL_CONDUCTIVITY)transfer=(int)THERMAL_CONDUCTIVITY;
			try {
				heatField.setInt((EngineIron)engine.engine, engine.engine.getHeat()-transfer);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
    		setHeat(heat + transfer);
    	}
	}
	
	public void source(TileEntityElectricEngine engine){
		// Uses the same rounded square-law transfer as the other engines, fed by this engine's own
		// Celsius temperature.
		if(engine.engine.getTemp()+273.15<getTemp() || heat+THERMAL_CONDUCTIVITY>maxHeat)return;
		int transfer=(int) Math.round(U*((Math.pow(engine.engine.getTemp()+273.15, 2))-(Math.pow(getTemp(), 2))));
		if(transfer>THERMAL_CONDUCTIVITY)transfer=(int)THERMAL_CONDUCTIVITY;
		engine.engine.setHeat(engine.engine.getHeat()-transfer);
		setHeat(heat + transfer);
	}
	
	public void source(TileEntityCoolingFin coolingFin){
		// Pulls from a neighbouring fin only when that fin is at least as hot; the amount is not
		// rounded, so small differences still move heat.
		if(getTemp()>coolingFin.fin.getTemp() || getHeat()+THERMAL_CONDUCTIVITY>maxHeat)return;
		double transfer=U*((Math.pow(coolingFin.fin.getTemp(), 2))-(Math.pow(getTemp(), 2)));
		if(transfer>THERMAL_CONDUCTIVITY)transfer=THERMAL_CONDUCTIVITY;
		setHeat(heat + transfer);
		coolingFin.fin.decreaseHeat(transfer);
	}
	/**
	 * Moves heat from this fin into a neighbouring fin.
	 */
	public void sink(TileEntityCoolingFin coolingFin){
		// Writes the neighbour's heat field directly, bypassing its setHeat clamp; the guard here
		// keeps the result at or under its maxHeat.
		if(getTemp()<coolingFin.fin.getTemp() || coolingFin.fin.heat+THERMAL_CONDUCTIVITY>coolingFin.fin.maxHeat)return;
		double transfer=U*((Math.pow(getTemp(), 2))-(Math.pow(coolingFin.fin.getTemp(), 2)));
		if(transfer>THERMAL_CONDUCTIVITY)transfer=THERMAL_CONDUCTIVITY;
		coolingFin.fin.heat+=transfer;
		decreaseHeat(transfer);
	}
	
	@Override
	public void update(boolean[] sourcesAndSinks){
		int x = 0;
	    int y = 0;
	    int z = 0;

	    // Index i follows the order heatSourcesAndSinks builds: 0 +x, 1 -x, 2 +y, 3 -y, 4 +z, 5
	    // -z; x, y and z are reset from the tile on each pass, so offsets never accumulate.
	    for (int i = 0; i < 6; i++)
	    {
	      x = this.tile.l;
	      y = this.tile.m;
	      z = this.tile.n;

	      if (!sourcesAndSinks[i])
	      {
	        continue;
	      }

	      if (i == 0)
	      {
	        x++;
	      }
	      else if (i == 1)
	      {
	        x--;
	      }
	      else if (i == 2)
	      {
	        y++;
	      }
	      else if (i == 3)
	      {
	        y--;
	      }
	      else if (i == 4)
	      {
	        z++;
	      }
	      else {
	        z--;
	      }

	      if (tile.k.q(x, y, z) instanceof TileEngine)
	      {
	        source((TileEngine)tile.k.q(x, y, z));
	      }else if (tile.k.q(x, y, z) instanceof TileEntityElectricEngine)
	      {
	        source((TileEntityElectricEngine)tile.k.q(x, y, z));
	      }else if (tile.k.q(x, y, z) instanceof TileEntityCoolingFin)
	      {
	        // A neighbouring fin is tried as a sink first, then as a source, using temperatures
	        // re-read after the sink step.
	        sink((TileEntityCoolingFin)tile.k.q(x, y, z));
	        source((TileEntityCoolingFin)tile.k.q(x, y, z));
	      }
	    }
	    // Cooling runs every tick after the exchange, even when no neighbour is flagged.
	    cool();
	}
	
	@Override
	public String getTextureFile() {
		return null;
	}
	@Override
	public int getScaledHeat(int i) {
		// Returns the free part of the scale: heat 20000 of 40000 with i = 11 gives 11 -
		// round(5.5) = 5.
		return i-Math.round((float)heat/maxHeat*i);
	}
	
	@Override
	public void readFromNBT(bq nbttagcompound) {
		  heat = nbttagcompound.h("heat");
		  coolTime = nbttagcompound.e("coolTime");
		  totalcoolTime = nbttagcompound.e("totalcoolTime");
		  ICenergy = nbttagcompound.e("ICenergy");
	  }      
	@Override
	public void writeToNBT(bq nbttagcompound) {
		  nbttagcompound.a("heat", heat);
		  nbttagcompound.a("coolTime", coolTime);
		  nbttagcompound.a("totalcoolTime", totalcoolTime);
		  nbttagcompound.a("ICenergy", ICenergy);
	  }
	
	@Override
	public boolean isActive(){
		return true;
	}
	
	@Override
	public double getHeat(){
		return heat;
	}
	
	@Override
	public double getTemp(){
		// Heat 0 gives 213.15 K (-60 C) and each unit adds 2.756 K, so heat 100 gives 488.75 K.
		return  (heat*HEAT_CAPACITY)+(-60)+273.15;
	}
	
	@Override
	public void setHeat(double newHeat){
		// Any value at or above maxHeat stores exactly maxHeat.
		if(newHeat<maxHeat)
			heat=newHeat;
		else
			heat=maxHeat;
	}
	@Override
	public void decreaseHeat(double amount){
		// Heat never drops below zero.
		if(heat-amount>0)
			heat-=amount;
		else
			heat=0;
	}
	
	@Override
	public void cool(){
		// Heat under one unit is set to zero and sent to clients at once, which skips the rest of
		// this tick's cooling.
		if(heat<1 && heat>0){
			heat=0;
			tile.sendNetworkUpdate();
			return;
		}
		// Passive loss towards 213.15 K: at heat 100 it is 1e-8 * (488.75^2 - 213.15^2), about
		// 0.0019 per tick before the EU check.
		double transfer=U*((Math.pow(getTemp(), 2))-(Math.pow(-60+273.15, 2)));
		if(transfer>THERMAL_CONDUCTIVITY)transfer=THERMAL_CONDUCTIVITY;
    	if(ICenergy==0)//without EU the fin cools ten times slower
    		transfer/=10;
		// The passive step is skipped whenever it would empty the fin.
		if(transfer>0 && heat-transfer>0)decreaseHeat(transfer);
		// Stored EU removes heat at most ICmaxInput EU per tick. With heat 1000 and 500 EU, 64
		// heat and 128 EU go; with heat 100 and 500 EU, all the heat goes and 300 EU remain.
		if(heat>0&&ICenergy>0){
			if(heat>ICenergy/2){//2 is the conversion rate
				if(ICenergy>ICmaxInput){
					decreaseHeat(ICmaxInput/2);
					ICenergy-=ICmaxInput;
				}else{
					decreaseHeat(ICenergy/2);
					ICenergy=0;
				}
			}else{
				ICenergy=(int) (ICenergy-(heat*2));//2 is the conversion rate
				heat=0;
			}
		}
	}
	
	@Override
	public boolean acceptsEnergyFrom(any emitter,
			Direction direction) {
		
		return true;
	}

	@Override
	public boolean isAddedToEnergyNet() {
		return ICaddedToEnergyNet;
	}

	@Override
	public int demandsEnergy() {
		// The EU still missing before the 200000 cap.
		return ICmaxEnergy-ICenergy;
	}

	@Override
	public int injectEnergy(Direction directionFrom, int amount) {
		// Input above ICmaxInput (128) makes IC2 explode the machine, and nothing is stored.
		if (amount > ICmaxInput) {
			IC2.explodeMachineAt(tile.k, tile.l, tile.m, tile.n);
			return 0;
		}
		ICenergy+=amount;
		int excess=0;
		if(ICenergy>ICmaxEnergy){
			excess=ICenergy-ICmaxEnergy;
			ICenergy=ICmaxEnergy;
		}
		// Returns the overflow, or the whole amount when the overflow is not smaller; 100 EU into
		// 199950 stores up to 200000 and returns 50.
		if(excess<amount) return excess;
		return amount;
	}

	@Override
	public int getMaxSafeInput() {
		return ICmaxInput;
	}

}
