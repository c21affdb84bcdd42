/*
 * Measures the MJ power flowing through a clicked pipe, engine or power receptor and reports an
 * average per tick. The first click on a target stores its coordinates in the stack's NBT, records
 * the click time and starts a measurement held in static fields. While measuring, onTick adds one
 * estimate per call to totalMJ, chosen by the target's type. A second click on the same
 * coordinates divides the sum by the elapsed time and stops. Because the state is static, one
 * measurement runs at a time for all stacks of this item.
 */
package DorbeRo;

import buildcraft.api.core.Position;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerProvider;
import buildcraft.core.utils.Utils;
import buildcraft.energy.EngineWood;
import buildcraft.energy.TileEngine;
import buildcraft.transport.PipeTransportPower;
import buildcraft.transport.TileGenericPipe;
import buildcraft.transport.pipes.PipeLogicWood;

import ic2.core.IC2;
import ic2.core.util.StackUtil;

import java.text.DecimalFormat;

import net.minecraftforge.common.ForgeDirection;

import unnamed.any;
import unnamed.bq;
import unnamed.qx;
import unnamed.tj;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemMJReader extends up {
	/**
	 * True from a start click until a stop click or the 5000 timeout; onTick does nothing while it
	 * is false.
	 */
	private static boolean measureing = false;
	/**
	 * The block being measured; the machine case swaps it to neighbouring blocks during a tick and
	 * restores it.
	 */
	private static any tileentity;
	/**
	 * Running sum of per-tick estimates; it is divided by the elapsed time when reported.
	 */
	private static double totalMJ = 0;
	/**
	 * Set on every click and compared in onTick to end a measurement 5000 after the last click.
	 */
	private static long lastMeasuredTime = 0;
	private static targetType type;
	private static double validDataPoints;
	public enum targetType{
		wooden,
		conductivePipe,
		engine,
		machine
	}
	/**
	 * The previous tick's stored energy, which the engine case uses to find how much was drained.
	 */
	private static double lastEnergyStored = 0;
	public ItemMJReader(int id) {
		super(id);
		ck = 1;
		e(0);
		a(tj.i);
	}
	/**
	 * Adds the first six entries, one per side, so the array must hold at least six values.
	 */
	private static double sumPipePower(double input[]){
		double sum = 0;
		
		for(int i =0;i<6;i++){
			sum+=input[i];
		}
		
		return sum;
	}

	/**
	 * Returns true for any pipe tile (power pipes or not), engines and power receptors, and false
	 * for other blocks.
	 */
	public boolean onItemUseFirst(ur itemstack, qx entityplayer, yc world, int x, int y, int z, int side) {
		// The state is static and shared with the client in single player, so only the server measures.
		if (!IC2.platform.isSimulating())
			return false;
		tileentity = world.q(x, y, z);
		bq nbttagcompound = StackUtil.getOrCreateNbtData(itemstack);

		long time = world.G();
		if(tileentity instanceof TileGenericPipe ){
			if (((TileGenericPipe)tileentity).pipe.transport instanceof PipeTransportPower) {
				
				if (((TileGenericPipe)tileentity).pipe.logic instanceof PipeLogicWood) {
					
					// Starts a measurement when the clicked coordinates differ from the stored
					// ones or none is running, so clicking another pipe restarts while clicking
					// the same pipe again stops.
					if(nbttagcompound.e("lastMeasuredTileEntityX") != x || nbttagcompound.e("lastMeasuredTileEntityY")!= y || nbttagcompound.e("lastMeasuredTileEntityZ") != z || !measureing){
						nbttagcompound.a("lastMeasuredTileEntityX",x);
						nbttagcompound.a("lastMeasuredTileEntityY",y);
						nbttagcompound.a("lastMeasuredTileEntityZ",z);
						IC2.platform.messagePlayer(entityplayer, "Starting new measurement");
						type = targetType.wooden;

						lastEnergyStored = 0;
						validDataPoints = 0;
						totalMJ = 0;
						measureing = true  ;


					}else{
						
						// Clamped to 1..5000, which avoids a division by zero and matches the
						// auto-stop window; for example, 1500 MJ over 200 ticks reports 7.5 MJ/t.
						long timeElapsed = time-nbttagcompound.f("lastMeasureTime");
						if(timeElapsed<1){
							timeElapsed = 1;
						}else if(timeElapsed > 5000){
							timeElapsed = 5000;
						}

						DecimalFormat decimalformat = new DecimalFormat("0.###");
						IC2.platform.messagePlayer(entityplayer, "Measured power: " + decimalformat.format(totalMJ/timeElapsed) +  " MJ/t (avg. over " + timeElapsed + " ticks)");

						measureing = false;
						type = null;
						lastEnergyStored = 0;
						validDataPoints = 0;
						totalMJ = 0;
					}
				}else{


					// This branch does not reset lastEnergyStored, which the conductive pipe case
					// never reads.
					if(nbttagcompound.e("lastMeasuredTileEntityX") != x || nbttagcompound.e("lastMeasuredTileEntityY")!= y || nbttagcompound.e("lastMeasuredTileEntityZ") != z || !measureing){
						nbttagcompound.a("lastMeasuredTileEntityX",x);
						nbttagcompound.a("lastMeasuredTileEntityY",y);
						nbttagcompound.a("lastMeasuredTileEntityZ",z);

						IC2.platform.messagePlayer(entityplayer, "Starting new measurement");
						measureing = true;
						totalMJ = 0;
						type = targetType.conductivePipe;



					}else{

						//a second click on the same pipe ends the measurement and reports the average
						
						long timeElapsed = time-nbttagcompound.f("lastMeasureTime");
						if(timeElapsed<1){
							timeElapsed = 1;
						}else if(timeElapsed > 5000){
							timeElapsed = 5000;
						}
						DecimalFormat decimalformat = new DecimalFormat("0.###");
						IC2.platform.messagePlayer(entityplayer, "Measured power: " + decimalformat.format(totalMJ/timeElapsed) +  " MJ/t (avg. over " + timeElapsed + " ticks)");

						measureing = false;
						type = null;
						totalMJ = 0;

					}
				}
				// Written on both start and stop clicks; the start value is what the stop click
				// subtracts.
				lastMeasuredTime = time;
				nbttagcompound.a("lastMeasureTime", time);
			}
			

			return true;

		}
		// Engines are tested before power receptors, so a tile that is both is measured as an
		// engine.
		if(tileentity instanceof TileEngine){

			if(nbttagcompound.e("lastMeasuredTileEntityX") != x || nbttagcompound.e("lastMeasuredTileEntityY")!= y || nbttagcompound.e("lastMeasuredTileEntityZ") != z || !measureing){
				nbttagcompound.a("lastMeasuredTileEntityX",x);
				nbttagcompound.a("lastMeasuredTileEntityY",y);
				nbttagcompound.a("lastMeasuredTileEntityZ",z);
				IC2.platform.messagePlayer(entityplayer, "Starting new measurement");
				measureing = true;
				totalMJ = 0;
				type = targetType.engine;
				lastEnergyStored = 0;
				validDataPoints = 0;
			}else{
				
				long timeElapsed = time-nbttagcompound.f("lastMeasureTime");
	
				if(timeElapsed<1){
					timeElapsed = 1;
				}else if(timeElapsed > 5000){
					timeElapsed = 5000;
				}
				DecimalFormat decimalformat = new DecimalFormat("0.###");
				IC2.platform.messagePlayer(entityplayer, "Measured power: " + decimalformat.format(totalMJ/timeElapsed) +  " MJ/t (avg. over " + timeElapsed + " ticks)");
		
				measureing = false;
				type = null;
				lastEnergyStored = 0;
				validDataPoints = 0;
				totalMJ = 0;

			}
			lastMeasuredTime = time;
			nbttagcompound.a("lastMeasureTime", time);
		
			return true;
		}
		if(tileentity instanceof IPowerReceptor ){
			if(nbttagcompound.e("lastMeasuredTileEntityX") != x || nbttagcompound.e("lastMeasuredTileEntityY")!= y || nbttagcompound.e("lastMeasuredTileEntityZ") != z || !measureing){
				nbttagcompound.a("lastMeasuredTileEntityX",x);
				nbttagcompound.a("lastMeasuredTileEntityY",y);
				nbttagcompound.a("lastMeasuredTileEntityZ",z);
				IC2.platform.messagePlayer(entityplayer, "Starting new measurement");
				measureing = true;
				lastEnergyStored = 0;
				validDataPoints = 0;
				totalMJ = 0;
				type = targetType.machine;
			}else{
				
				long timeElapsed = time-nbttagcompound.f("lastMeasureTime");
	
				if(timeElapsed<1){
					timeElapsed = 1;
				}else if(timeElapsed > 5000){
					timeElapsed = 5000;
				}
				DecimalFormat decimalformat = new DecimalFormat("0.###");
				IC2.platform.messagePlayer(entityplayer, "Measured power: " + decimalformat.format(totalMJ/timeElapsed) +  " MJ/t (avg. over " + timeElapsed + " ticks)");

				measureing = false;
				type = null;
				lastEnergyStored = 0;
				validDataPoints = 0;
				totalMJ = 0;

			}
			lastMeasuredTime = time;
			nbttagcompound.a("lastMeasureTime", time);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Each case checks that the target still has the expected type and returns early if not, then
	 * adds its estimate and stops the measurement once more than 5000 has passed since
	 * lastMeasuredTime.
	 */
	public static void onTick() {
		if(measureing){
			
			float energyStored = 0;
			
			System.out.println("type "+type);
			switch(type){
				case wooden:
	
					if(!( tileentity instanceof TileGenericPipe)){
							return;
					}
					if(!(((TileGenericPipe)tileentity).pipe.logic instanceof PipeLogicWood)){
						return;
					}
					if(!(((TileGenericPipe)tileentity).pipe.transport instanceof PipeTransportPower)){
						return;
					}
					energyStored = ((IPowerReceptor)tileentity).getPowerProvider().getEnergyStored();
					System.out.println("ontick "+energyStored);
					// Tiers of the wooden pipe's buffer: above 40 adds 15 percent, above 10 adds
					// 10 percent, above 1 adds a flat 1, and otherwise adds all of it; for example
					// 100 adds 15, 20 adds 2 and 5 adds 1.
					if(energyStored>400){
						totalMJ +=energyStored * 0.15;
					}else if(energyStored>40){
						totalMJ +=energyStored * 0.15;
					}else if(energyStored>10){
						totalMJ += energyStored * .1;
					}else if(energyStored>1){
						totalMJ += 1;
					}else{
						totalMJ += energyStored;
					}
					
					lastEnergyStored = energyStored;
					
					System.out.println("energyStored\t"+energyStored);
					if(tileentity.k.G()-lastMeasuredTime>5000){
						measureing = false;
					}
					return;
	
				case engine:
					if(!( tileentity instanceof TileEngine)){
						return;
					}
					// Engines of this class add nothing.
					if((tileentity instanceof TileEntityElectricEngine)){
						return;
					}
					energyStored = ((TileEngine)tileentity).engine.energy;
					
					
					// Counts only a drop since the last tick: a wooden engine adds the drop, any
					// other engine adds the whole previous amount; from 50 to 30 a wooden engine
					// adds 20, others add 50, and the first tick adds nothing because
					// lastEnergyStored starts at 0.
					if(lastEnergyStored-energyStored >0){
						if(((TileEngine)tileentity).engine instanceof EngineWood){
							totalMJ +=(lastEnergyStored-energyStored);
						}else{
							totalMJ +=lastEnergyStored;
						}
						
					}
					lastEnergyStored = energyStored;
					
					
					if(tileentity.k.G()-lastMeasuredTime>5000){
						measureing = false;
					}
					return;
				case conductivePipe:
					if(!( tileentity instanceof TileGenericPipe)){
						return;
					}
					if(!(((TileGenericPipe)tileentity).pipe.transport instanceof PipeTransportPower)){
						return;
					}
					// Adds the power queued on all six sides of the pipe for this tick.
					totalMJ += sumPipePower(((PipeTransportPower)((TileGenericPipe)tileentity).pipe.transport).internalNextPower);
					if(tileentity.k.G()-lastMeasuredTime>5000){
						measureing = false;
					}
					return;
				case machine:
					if(!( tileentity instanceof IPowerReceptor)){
						return;
					}
					
					
					//find what powers the machine by checking its PowerProvider
					int sources[] = ((PowerProvider)((IPowerReceptor)tileentity).getPowerProvider()).powerSources;
					// A nonzero powerSources entry marks a side that supplied power; the index
					// follows ForgeDirection.values() order.
					for(int i = 0;i<6;i++){
						if(sources[i]!=0) {
							//get direction of power and move 1 in that direction to find what is conducting power
							ForgeDirection orent = ForgeDirection.values()[i];
							Position pos = new Position(tileentity.l,tileentity.m,tileentity.n,orent);
							pos.moveForwards(1);
							any tile = tileentity.k.q((int)pos.x,(int)pos.y,(int)pos.z);
							
							type = tile != null ? getTileType(tile) : null;
							if(type!=null){
								if(type==targetType.conductivePipe || type==targetType.wooden){
									//if it is a pipe, add up all connecting pipes, subtract them from the pipe you have measured
									any[] pipes = new any[6];
									// Snapshot so each recursive onTick's contribution can be read
									// as a difference and then rolled back.
									double originalTotalMJ = totalMJ;
									double connectedPipes[] = new double[6];
									for(int j = 0;j<6;j++){
										if(Utils.checkPipesConnections(((TileGenericPipe)tile).pipe.transport.container.getTile(ForgeDirection.values()[j]), ((TileGenericPipe)tile).pipe.transport.container)){
											pipes[j] = ((TileGenericPipe)tile).pipe.transport.container.getTile(ForgeDirection.values()[j]);
											if(!(pipes[j] instanceof TileGenericPipe)){
												//ignore connected tiles that are not pipes
												pipes[j] = null;
											}
											if(pipes[j]!=null){
												type = getTileType(pipes[j]);
												tileentity = pipes[j];
												// Recursion measures this connected pipe through the
												// case for its own type, using the swapped static
												// target.
												onTick();
												connectedPipes[j] = totalMJ-originalTotalMJ;
												totalMJ = originalTotalMJ;
												
											}
																			
										}
									}
									//measure the power of the pipe next to the machine
									type = getTileType(tile);
									
									tileentity = tile;
									onTick();
									double currentPipePower = totalMJ-originalTotalMJ;
									totalMJ = originalTotalMJ;
	
									double outputPower = 0;
									
									int numberConnectedPipes = 0;
									for(int j = 0; j<6;j++){
										// Connected pipes reading less than the pipe next to the
										// machine count as outflow; with a reading of 10 and
										// neighbours of 4 and 12, the outflow is 4, two pipes are
										// counted, and 6 is added.
										if(connectedPipes[j]<currentPipePower){
											outputPower +=connectedPipes[j];
										}
										if(connectedPipes[j]!=0){
											numberConnectedPipes++;
										}
									}
	
									if(numberConnectedPipes>1){
										totalMJ += currentPipePower - outputPower;
									}else if(numberConnectedPipes<=1){
										// With one connected pipe or none, the whole reading of
										// the pipe next to the machine is counted.
										totalMJ += currentPipePower;
									}
									
								}else{
									//not a pipe: measure the source directly
									tileentity = tile;
									onTick();
								}
								
							}
							System.out.println("totalMJ "+totalMJ+" type "+type);
							
							// Steps back to the machine and restores type, so the remaining sides
							// and later ticks use the machine case.
							pos.moveBackwards(1);
							tileentity = tileentity.k.q((int)pos.x,(int)pos.y,(int)pos.z);
							type = targetType.machine;
							
						}
					}
					if(tileentity.k.G()-lastMeasuredTime>5000){
						measureing = false;
					}
					return;
			}
		}
	}
	/**
	 * Follows the same order of checks as onItemUseFirst; pipes without power transport and
	 * unrecognised tiles give null.
	 */
	private static targetType getTileType(any input){
		if(input instanceof TileGenericPipe ){
			if(((TileGenericPipe)input).pipe.transport instanceof PipeTransportPower){
				if(((TileGenericPipe)input).pipe.logic instanceof PipeLogicWood){
					return targetType.wooden;
				}else{
					return targetType.conductivePipe;
					
				}
			
			}else{
				return null;
			}
			
		}else if(input instanceof TileEngine){
			return targetType.engine;
		}else if(input instanceof IPowerReceptor ){
			return targetType.machine;
		}else{
			return null;
			
		}
	}
	@Override
	public String getTextureFile() {
		return "/DorbeRo/images/CrossoverItems.png";

	}
	public int getIconIndex()
    {
        // Always the first icon of the texture sheet above.
        return 0;
    }

	
}
