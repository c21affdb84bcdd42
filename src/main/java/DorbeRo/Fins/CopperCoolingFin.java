/*
 * Models a copper fin with the same exchange scheme as the bronze fin, but with different numbers.
 * Its per-exchange cap is 222, its coefficient U is twice as large, and its maxHeat is 27560.
 * Pushing heat into a neighbour fin uses four times U. Each update visits the flagged neighbours,
 * then cool() sheds heat toward 298.15 K. setHeat and decreaseHeat hold the shared heat field
 * between 0 and maxHeat.
 */
package DorbeRo.Fins;

import DorbeRo.TileEntityElectricEngine;

import buildcraft.energy.Engine;
import buildcraft.energy.EngineIron;
import buildcraft.energy.TileEngine;

import java.lang.reflect.Field;

import unnamed.bq;

public class CopperCoolingFin extends CoolingFin {
	/**
	 * Caps heat moved in one exchange and sets the headroom that must stay free below maxHeat
	 * before an exchange runs.
	 */
	public static final double THERMAL_CONDUCTIVITY = 222;
	public static final double U = .00000002;
	/**
	 * getTemp uses this: full heat of 27560 maps to 27560 × 0.689 + 298.15 ≈ 19286.99 K.
	 */
	public static final double HEAT_CAPACITY = 0.689;
	public CopperCoolingFin(TileEntityCoolingFin tile) {
	    super(tile);
		maxHeat = 27560;
	}
	public void source(TileEngine engine){
		if (heat + THERMAL_CONDUCTIVITY > maxHeat ||engine.p()==0)
			return;
		double temp = 0;
		// p() picks the engine heat factor: 1.106 for 1 and 0.68 for 2. Any other value returns
		// without a transfer.
		if (engine.p()==1)
			temp=engine.engine.getHeat()*1.106+25; 
		else if(engine.p()==2)
			temp=engine.engine.getHeat()*.68+25; 
		else
			return;
		// Engines in the Blue or Green energy stage are skipped.
		if (engine.engine.getEnergyStage()==Engine.EnergyStage.Blue || engine.engine.getEnergyStage()==Engine.EnergyStage.Green)
			return;
		if (temp + 273.15 < getTemp() || heat + THERMAL_CONDUCTIVITY > maxHeat)
			return;
		int transfer;
		if (engine.p()==1){
			// Worked example: a fin at 298.15 K and a p() 1 engine at heat 7000 (8040.15 K) give
			// 2e-8 × 64555119 ≈ 1.29, which rounds to 1.
			transfer = (int) Math.round(U*(Math.pow(temp+273.15, 2)-Math.pow(getTemp(),2)));
			if (transfer>THERMAL_CONDUCTIVITY)
				transfer=(int)THERMAL_CONDUCTIVITY;
			// This engine kind pays from its energy field rather than from its heat.
			engine.engine.energy=engine.engine.energy-transfer;
			setHeat(heat+transfer);
		} else if (engine.p()==2){
			Field heatField = null;
			try {
				// Iron engines lose heat through reflective writes to EngineIron's declared heat
				// field.
				heatField = EngineIron.class.getDeclaredField("heat");
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
			heatField.setAccessible(true);
			transfer = (int) Math.round(U*(Math.pow(temp+273.15, 2)-Math.pow(getTemp(),2)));
			if (transfer>THERMAL_CONDUCTIVITY)
				transfer=(int)THERMAL_CONDUCTIVITY;
			try {
				heatField.setInt((EngineIron)engine.engine, engine.engine.getHeat()-transfer);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}  
			setHeat(heat+transfer);
		}
	}
	public void source(TileEntityElectricEngine engine){
		// 273.15 is added to the electric engine's temperature so it compares in kelvin with
		// getTemp.
		if (engine.engine.getTemp() + 273.15 < getTemp() || heat + THERMAL_CONDUCTIVITY > maxHeat)
			return;
		int transfer = (int) Math.round(U*(Math.pow( engine.engine.getTemp()+273.15, 2)-Math.pow(getTemp(),2)));
		if (transfer>THERMAL_CONDUCTIVITY)
			transfer=(int)THERMAL_CONDUCTIVITY;
		engine.engine.setHeat(engine.engine.getHeat()-transfer);
		setHeat(heat+transfer);
	}
	public void source(TileEntityCoolingFin coolingFin){ 
		// Neighbour fin temperatures are already in kelvin, and the transfer here stays an
		// unrounded double.
		if (getTemp()>coolingFin.fin.getTemp() || getHeat()+THERMAL_CONDUCTIVITY>maxHeat)
			return;
		double transfer = U*(Math.pow(coolingFin.fin.getTemp(),2)-Math.pow(getTemp(),2));
		if (transfer>THERMAL_CONDUCTIVITY)
			transfer=THERMAL_CONDUCTIVITY;
		setHeat(heat+transfer);
		coolingFin.fin.decreaseHeat(transfer);
	}
	public void sink(TileEntityCoolingFin coolingFin){
		if (getTemp()<coolingFin.fin.getTemp() || coolingFin.fin.heat + THERMAL_CONDUCTIVITY>coolingFin.fin.maxHeat)
			return;
		// Pushing into a neighbour uses 4 × U, so outward flow is four times the inward rate for
		// the same gap, still capped at 222.
		double transfer= 4*U*(Math.pow(getTemp(),2)-Math.pow(coolingFin.fin.getTemp(),2));
		if (transfer>THERMAL_CONDUCTIVITY)
			transfer=THERMAL_CONDUCTIVITY;
		// The earlier headroom check keeps the neighbour at or below its maxHeat, since this +=
		// skips its setHeat clamp.
		coolingFin.fin.heat+=transfer;
		decreaseHeat(transfer);
	}
    @Override
    public void update(boolean[] sinksAndSources)
    {	int x=0,y=0,z=0;
    // Indexes 0 to 5 map to +x, −x, +y, −y, +z and −z offsets from the tile's l, m and n values,
    // which are reloaded on every pass.
    for (int i =0; i<6;i++){
    	x = tile.l;
    	y = tile.m;
    	z = tile.n;
    	if (sinksAndSources[i]) {
    		if (i==0)
    			x=x+1;
    		else if(i==1)
    			x=x-1;
    		else if(i==2)
    			y=y+1;
    		else if(i==3)
    			y=y-1;
    		else if(i==4)
    			z=z+1;
    		else
    			z=z-1;
    		if (tile.k.q(x, y, z) instanceof TileEngine){
    			source((TileEngine)tile.k.q(x, y, z));}
    		else if (tile.k.q(x, y, z) instanceof TileEntityElectricEngine){
    			source((TileEntityElectricEngine) tile.k.q(x, y, z));}
    		else if (tile.k.q(x, y, z) instanceof TileEntityCoolingFin){
    			// Only one of sink and source can move nonzero heat, because each requires the
    			// opposite temperature order.
    			sink((TileEntityCoolingFin) tile.k.q(x, y, z));
    			source((TileEntityCoolingFin) tile.k.q(x, y, z));
    		}
    	}
    }
    // Ambient loss runs once per update, after the neighbour exchanges.
    cool();
    }
	@Override
	public String getTextureFile() {
		return null;
	}

	@Override
	public int getScaledHeat(int i) {
		// Heat 13780 of 27560 with i = 50 gives 50 − 25 = 25; full heat gives 0.
		return i - Math.round((float)heat/maxHeat*i);
	}

	@Override
	public void readFromNBT(bq nbttagcompound) {
			// Restores heat together with the base class's counters, under the keys that
			// writeToNBT uses.
			heat = nbttagcompound.h("heat");
			coolTime = nbttagcompound.e("coolTime");
			totalcoolTime = nbttagcompound.e("totalcoolTime");

	}

	@Override
	public void writeToNBT(bq nbttagcompound) {
		nbttagcompound.a("heat", heat);
		nbttagcompound.a("coolTime", coolTime);
		nbttagcompound.a("totalcoolTime", totalcoolTime);
	}

	@Override
	public boolean isActive() {
		return true;
	}

	@Override
	public double getHeat() {
		return heat;
	}

	@Override
	public double getTemp() {
		return heat*HEAT_CAPACITY+25+273.15;
	}

	@Override
	public  void setHeat(double newHeat){
		// Values at or above maxHeat become maxHeat.
		if (newHeat < maxHeat)
			heat = newHeat;
		else
			heat = maxHeat ;
	}
	@Override
	public void decreaseHeat(double amount) {
		// Floors heat at zero.
		if (heat - amount > 0)
			heat -=  amount;
		else
			heat = 0 ;
		
	}
	@Override
	public void cool() {
		// A fractional remainder below 1 is zeroed and pushed to clients, and the call ends there.
		if (heat < 1 && heat > 0){
			heat=0;
			tile.sendNetworkUpdate();
			return;
		}
		else{
			// At heat 10000 (7188.15 K) this gives 2e-8 × (7188.15² − 298.15²) ≈ 1.03 per call.
			double transfer= U*(Math.pow(getTemp(),2)-Math.pow(298.15,2));
			if (transfer>THERMAL_CONDUCTIVITY)
				transfer=THERMAL_CONDUCTIVITY;
			// The loss only applies if it is positive and leaves heat above zero.
			if (transfer > 0 && (heat-transfer) > 0)
			 	decreaseHeat(transfer);
		}
		
	}
 	@Override
	public int getMaxSafeInput() {
		return 0;
	}
}
