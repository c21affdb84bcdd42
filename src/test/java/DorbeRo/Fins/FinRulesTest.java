/*
 * Checks the rules that fin behaviour rests on: heat limits, which engines pass heat and how much,
 * heat flow between neighbouring fins, the refrigerated fin's EU storage, spending and 128 EU
 * limit, and the mapping from player yaw to facing. Each fin is placed with JobsTest.place, a
 * player click on the top of the block below, so it sits at y 64 above an engine or empty space at
 * y 63.
 */
package DorbeRo.Fins;

import static DorbeRo.Fins.JobsTest.place;
import static org.junit.jupiter.api.Assertions.*;

import DorbeRo.CrossoverMod;
import DorbeRo.TileEntityElectricEngine;

import buildcraft.energy.Engine;
import buildcraft.energy.EngineIron;
import buildcraft.energy.TileEngine;

import cpw.mods.fml.common.Loader;

import ic2.api.Direction;
import ic2.api.energy.EnergyNet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import unnamed.any;
import unnamed.yc;

/** The rules that the fins' jobs rest on. */
class FinRulesTest {
	final yc world = new yc();

	@BeforeAll
	static void loadMod() throws Exception {
		Loader.load(CrossoverMod.class);
	}

	@Test
	void heatClampsAtMaxNeverGoesBelowZeroAndSnapsToZeroUnderOne() {
		for (int kind = 0; kind < 3; kind++) {
			CoolingFin fin = place(world, kind, 0, kind, 64, 0).fin;
			fin.setHeat(fin.maxHeat + 1000);
			assertEquals(fin.maxHeat, fin.getHeat());
			// Decreasing by more than the fin holds leaves exactly 0 and never a negative value.
			fin.decreaseHeat(fin.maxHeat + 1000);
			assertEquals(0, fin.getHeat());
			// Heat is a double; after one cool, a value under one drops to 0 rather than staying a
			// fraction.
			fin.heat = 0.5;
			fin.cool();
			assertEquals(0, fin.getHeat());
		}
	}

	@Test
	void enginesGiveHeatOnlyAboveTheGreenStage() {
		// A stirling engine is metadata 1 and a combustion engine metadata 2; at energy 3000 the
		// stirling engine is still Green and gives nothing.
		Engine stirling = new Engine();
		stirling.energy = 3000;
		world.set(0, 63, 0, null, 1, new TileEngine(stirling));
		TileEntityCoolingFin onStirling = place(world, 0, 0, 0, 64, 0);
		world.set(5, 63, 0, null, 2, new TileEngine(new EngineIron(2000)));
		TileEntityCoolingFin onBlueCombustion = place(world, 1, 0, 5, 64, 0);
		world.tick();
		assertEquals(Engine.EnergyStage.Green, stirling.getEnergyStage());
		assertEquals(0, onStirling.fin.getHeat());
		assertEquals(0, onBlueCombustion.fin.getHeat());
		// Lifting energy to 8000 moves it past Green; one tick then gives the fin 1 heat and costs
		// the engine 1 energy, 8000 to 7999.
		stirling.energy = 8000;
		world.tick();
		assertEquals(1, onStirling.fin.getHeat(), 0.01);
		assertEquals(7999, stirling.energy);
	}

	@Test
	void electricEngineLosesWhatTheFinTakes() {
		TileEntityElectricEngine engine = new TileEntityElectricEngine();
		engine.engine.setHeat(10000);
		world.set(0, 63, 0, null, 0, engine);
		TileEntityCoolingFin tile = place(world, 0, 0, 0, 64, 0);
		world.tick();
		assertEquals(1, tile.fin.getHeat(), 0.01);
		// The electric engine loses exactly the 1 heat the fin gains in one tick.
		assertEquals(9999, engine.engine.getHeat());
	}

	@Test
	void aHotFinPassesHeatToAColdNeighbour() {
		TileEntityCoolingFin hot = place(world, 1, 0, 0, 64, 0);
		TileEntityCoolingFin cold = place(world, 0, 0, 1, 64, 0);
		hot.fin.setHeat(20000);
		world.tick();
		assertTrue(cold.fin.getHeat() > 10);
		assertTrue(hot.fin.getHeat() < 20000 - 10);
		// In its own tick each kind of fin also draws heat from a hotter neighbour.
		for (int kind = 0; kind < 3; kind++) {
			// The pairs sit at z 0, 2 and 4, one block apart, so no pair touches another pair.
			TileEntityCoolingFin cooler = place(world, kind, 0, 5, 64, 2 * kind);
			TileEntityCoolingFin hotter = place(world, 1, 0, 6, 64, 2 * kind);
			hotter.fin.setHeat(20000);
			// Only the cooler fin's update runs, so any change in the hotter fin is heat drawn by
			// the cooler one.
			cooler.g();
			assertTrue(cooler.fin.getHeat() > 1, "kind " + kind);
			assertTrue(hotter.fin.getHeat() < 20000, "kind " + kind);
		}
	}

	@Test
	void refrigeratedFinReturnsWhatDoesNotFitAndBlowsUpAbove128EU() {
		TileEntityCoolingFin tile = place(world, 2, 0, 0, 64, 0);
		// The first tick puts the fin in the energy net; before it, emitted EU is not taken.
		world.tick();
		tile.fin.ICenergy = 199950;
		// With room for only 50 up to the 200000 cap, 50 of the 100 EU comes back.
		assertEquals(50, tile.fin.injectEnergy(Direction.XP, 100));
		assertEquals(200000, tile.fin.ICenergy);
		any source = new any();
		world.set(1, 64, 0, null, 0, source);
		tile.fin.ICenergy = 0;
		// 129 EU, one over the limit, is taken in full, and the fin is removed from the server
		// world, from the client world and from the energy net.
		assertEquals(0, EnergyNet.getForWorld(world).emitEnergyFrom(source, 129));
		assertNull(world.q(0, 64, 0));
		assertNull(world.client.q(0, 64, 0));
		assertFalse(tile.fin.isAddedToEnergyNet());
	}

	@Test
	void refrigeratedFinSpendsAtMost128EUATickAndCoolsTenTimesSlowerWithout() {
		CoolingFin powered = place(world, 2, 0, 0, 64, 0).fin;
		CoolingFin unpowered = place(world, 2, 0, 5, 64, 0).fin;
		powered.heat = unpowered.heat = 20000;
		powered.ICenergy = 1000;
		powered.cool();
		unpowered.cool();
		double passiveLoss = 20000 - unpowered.getHeat();
		assertEquals(872, powered.ICenergy);
		// With power the fin spends 128 EU, 1000 down to 872, and removes ten times the passive
		// loss plus 64 more.
		assertEquals(20000 - 10 * passiveLoss - 64, powered.getHeat(), 1e-6);
	}

	@Test
	void facingFollowsEachQuarterOfYaw() {
		float[] yaws = {0, 90, 180, 270, -90, 44, 46};
		// Yaw maps to facing by quarters centred on multiples of 90: 0 gives 2, 90 gives 5, 180
		// gives 3, 270 and -90 give 4, and 45 is the border, with 44 giving 2 and 46 giving 5.
		int[] facings = {2, 5, 3, 4, 4, 2, 5};
		for (int i = 0; i < yaws.length; i++)
			assertEquals(facings[i], place(world, 0, yaws[i], i, 64, 0).getFacing(), "yaw " + yaws[i]);
	}
}
