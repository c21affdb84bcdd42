/*
 * Runs each of the mod's jobs end to end after FML has loaded the mod: registration, placing each
 * fin kind, heat drawn from a combustion engine, the refrigerated fin in the energy net, NBT round
 * trips, client sync with rendering and smoke, the MJ reader on a running engine, and reactor
 * triggers for a gate. The place and tick helpers are also used by FinRulesTest. The world has a
 * client world beside it, and the tick helper advances the server world before the client world so
 * the client sees that tick's updates.
 */
package DorbeRo.Fins;

import static org.junit.jupiter.api.Assertions.*;

import DorbeRo.CrossoverMod;
import DorbeRo.TriggerReactor;

import buildcraft.api.gates.ActionManager;
import buildcraft.api.gates.Trigger;
import buildcraft.core.render.RenderingEntityBlocks;
import buildcraft.energy.EngineIron;
import buildcraft.energy.EngineWood;
import buildcraft.energy.TileEngine;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.LanguageRegistry;

import ic2.api.energy.EnergyNet;
import ic2.core.Ic2Items;
import ic2.core.block.generator.tileentity.TileEntityNuclearReactor;
import ic2.core.block.generator.tileentity.TileEntityReactorChamber;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import unnamed.akb;
import unnamed.any;
import unnamed.ayf;
import unnamed.bq;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

/** One test a job of the mod, each from the start class as FML loads it. */
class JobsTest {
	/**
	 * JUnit makes a new instance for each test, so each test starts with an empty world.
	 */
	final yc world = new yc();

	@BeforeAll
	static void loadMod() throws Exception {
		Loader.load(CrossoverMod.class);
	}

	/** A player with that yaw right-clicks the top of the block below with a fin stack of that kind. */
	static TileEntityCoolingFin place(yc world, int kind, float yaw, int x, int y, int z) {
		qx player = new qx();
		player.z = yaw;
		player.held = new ur(CrossoverMod.coolingFin, 1, kind);
		// Clicks side 1, the top face of the block at y - 1, so the fin lands at y; the cast gives
		// null when nothing was placed.
		player.rightClick(world, x, y - 1, z, 1);
		return (TileEntityCoolingFin) world.q(x, y, z);
	}

	static void tick(yc world, int ticks) {
		for (int i = 0; i < ticks; i++) {
			world.tick();
			world.client.tick();
		}
	}

	@Test
	void loadingRegistersBlockItemsNamesTriggersAndRenderers() {
		assertSame(CrossoverMod.coolingFin, akb.byId[CrossoverMod.COOLING_FIN_ID]);
		// The item registered for the block carries the block's id.
		assertInstanceOf(ItemCoolingFin.class, up.byId[CrossoverMod.COOLING_FIN_ID]);
		// Each fin kind and the reader must have a non-empty localized name under its key plus
		// ".name".
		for (String key : new String[] {"tile.BronzeFin", "tile.CopperFin", "tile.RefrigeratedFin",
				CrossoverMod.mjReader.d(new ur(CrossoverMod.mjReader, 1, 0))})
			assertFalse(LanguageRegistry.getStringLocalization(key + ".name").isEmpty(), key);
		// Six triggers are offered for a reactor, one per trigger state.
		assertEquals(6, ActionManager.getNeighborTriggers(null, new TileEntityNuclearReactor()).size());
		for (int meta = 0; meta < 3; meta++)
			assertNotNull(RenderingEntityBlocks.blockByEntityRenders.get(new RenderingEntityBlocks.EntityRenderIndex(CrossoverMod.coolingFin, meta)));
	}

	@Test
	void placingAFinBuildsItsKindFacingThePlayer() {
		Class<?>[] fins = {BronzeCoolingFin.class, CopperCoolingFin.class, RefrigeratedCoolingFin.class};
		for (int kind = 0; kind < 3; kind++) {
			TileEntityCoolingFin tile = place(world, kind, 90, kind, 64, 0);
			// The placed block's metadata is the stack's kind, and only kind 2 builds the electric
			// tile.
			assertEquals(kind, world.h(kind, 64, 0));
			assertEquals(kind == 2, tile instanceof TileEntityElectricCoolingFin);
			assertInstanceOf(fins[kind], tile.fin);
			// Yaw 90 gives facing 5 for every kind.
			assertEquals(5, tile.getFacing());
		}
		List<ur> tab = new ArrayList<>();
		// The creative list for the block holds one stack per kind, in metadata order, so stack 1
		// names itself as the copper fin.
		CrossoverMod.coolingFin.a(CrossoverMod.COOLING_FIN_ID, null, tab);
		assertEquals(3, tab.size());
		assertEquals("tile.CopperFin", up.byId[tab.get(1).c].d(tab.get(1)));
	}

	@Test
	void passiveFinTakesHeatFromACombustionEngine() {
		EngineIron engine = new EngineIron(20000);
		world.set(0, 63, 0, null, 2, new TileEngine(engine));
		TileEntityCoolingFin tile = place(world, 0, 0, 0, 64, 0);
		tick(world, 10);
		// Ten ticks above a combustion engine at heat 20000 move 20 heat, 2 a tick: the fin
		// reaches 20 and the engine drops to 19980.
		assertEquals(20, tile.fin.getHeat(), 0.01);
		assertEquals(20000 - 20, engine.getHeat());
		// The client tile's serverHeat matches the server fin after the ticks, which is how heat
		// reaches the client.
		assertEquals(tile.fin.getHeat(), ((TileEntityCoolingFin) world.client.q(0, 64, 0)).serverHeat);
	}

	@Test
	void refrigeratedFinRunsOnEUWhileInTheEnergyNet() {
		TileEntityCoolingFin tile = place(world, 2, 0, 0, 64, 0);
		any source = new any();
		world.set(1, 64, 0, null, 0, source);
		// Before its first tick the fin is not in the net, so all 100 EU comes back.
		assertEquals(100, EnergyNet.getForWorld(world).emitEnergyFrom(source, 100));
		tick(world, 1);
		assertEquals(0, EnergyNet.getForWorld(world).emitEnergyFrom(source, 100));
		tile.fin.setHeat(30);
		tick(world, 1);
		assertEquals(0, tile.fin.getHeat());
		// The fin stored the 100 EU taken on the first tick; one tick at heat 30 clears the heat
		// and leaves 40 EU, so 60 EU went on 30 heat.
		assertEquals(40, tile.fin.ICenergy);
		world.remove(0, 64, 0);
		// Removing the block also takes the fin out of the energy net.
		assertFalse(tile.fin.isAddedToEnergyNet());
	}

	@Test
	void finsKeepKindHeatFacingCountersAndEUThroughNBT() throws Exception {
		for (int kind = 0; kind < 3; kind++) {
			TileEntityCoolingFin tile = place(world, kind, 180, kind, 64, 0);
			tile.fin.setHeat(500);
			tile.fin.coolTime = 7;
			tile.fin.ICenergy = 900;
			bq tag = new bq();
			tile.b(tag);
			TileEntityCoolingFin loaded = (TileEntityCoolingFin) any.load(tag);
			assertSame(tile.getClass(), loaded.getClass());
			assertSame(tile.fin.getClass(), loaded.fin.getClass());
			assertEquals(500, loaded.fin.getHeat());
			// Yaw 180 gives facing 3, and facing survives the round trip.
			assertEquals(3, loaded.getFacing());
			assertEquals(7, loaded.fin.coolTime);
			// Only the refrigerated kind keeps its EU through NBT; the other kinds load with 0.
			assertEquals(kind == 2 ? 900 : 0, loaded.fin.ICenergy);
		}
	}

	@Test
	void clientFollowsHeatAndFacingRendersAndSmokes() {
		TileEntityCoolingFin tile = place(world, 1, 90, 0, 64, 0);
		tile.fin.setHeat(20000);
		tick(world, 5);
		TileEntityCoolingFin client = (TileEntityCoolingFin) world.client.q(0, 64, 0);
		assertEquals(tile.fin.getHeat(), client.fin.getHeat());
		assertEquals(5, client.getFacing());
		// A fin at heat 20000 leaves one "explode" particle in the client world over these five
		// ticks.
		assertEquals(List.of("explode"), world.client.particles);

		ayf.drawn.clear();
		ClientRegistry.renderTile(client);
		// A fin tile draws 30 parts, and the last, index 29, is the heat gauge.
		assertEquals(30, ayf.drawn.size());
		ayf.Drawn gauge = ayf.drawn.get(29);
		// The gauge's texture column is the heat scaled to 0..11, modulo 6, times 10 pixels; at
		// scaled heat 8 that is 20.
		assertEquals(client.getScaledHeat(11) % 6 * 10, gauge.part().textureU);
		assertEquals(7 * 0.0625, gauge.x(), 1e-6);
		assertEquals("/DorbeRo/images/CopperCoolingFins.png", gauge.texture());
		// Facing 5 turns the model by a quarter turn, pi / 2.
		assertEquals(Math.PI / 2, gauge.g(), 1e-6);
		ayf.drawn.clear();
		RenderingEntityBlocks.blockByEntityRenders.get(new RenderingEntityBlocks.EntityRenderIndex(CrossoverMod.coolingFin, 2))
				.inventoryRender(0, 0, 0, 0, 0);
		assertEquals("/DorbeRo/images/RefrigeratedCoolingFins.png", ayf.drawn.get(0).texture());
		ayf.drawn.clear();
		new ModelSquareCoolingFins().render(0.0625F, 0, (short) 2);
		// The model drawn with argument 2 draws 55 parts, 1 + 28 + 12 + 14.
		assertEquals(1 + 28 + 12 + 14, ayf.drawn.size());
	}

	@Test
	void mjReaderMeasuresARunningEngine() {
		EngineWood engine = new EngineWood();
		engine.energy = 1000;
		world.set(0, 64, 0, null, 0, new TileEngine(engine));
		// In single player each click runs in the client world first, with the client's own stack.
		world.client.set(0, 64, 0, null, 0, new TileEngine(new EngineWood()));
		qx clientPlayer = new qx();
		clientPlayer.held = new ur(CrossoverMod.mjReader, 1, 0);
		qx player = new qx();
		player.held = new ur(CrossoverMod.mjReader, 1, 0);
		// Each client click goes first and uses a separate client player and stack, so the server
		// player's chat holds only the server's two lines.
		clientPlayer.rightClick(world.client, 0, 64, 0, 1);
		assertTrue(player.rightClick(world, 0, 64, 0, 1));
		for (int i = 0; i < 10; i++) {
			engine.energy -= 3;
			world.tick();
		}
		clientPlayer.rightClick(world.client, 0, 64, 0, 1);
		player.rightClick(world, 0, 64, 0, 1);
		// The average is taken over the ticks elapsed between the two clicks, here 10.
		assertEquals(List.of("Starting new measurement", "Measured power: 2.7 MJ/t (avg. over 10 ticks)"), player.chat);
	}

	@Test
	void gateBesideAReactorOrChamberIsOfferedTheReactorTriggers() {
		TileEntityNuclearReactor reactor = new TileEntityNuclearReactor();
		// A cell in slot 0 with default heat makes Cool, Isotope and NoEnritched active.
		reactor.a(0, Ic2Items.reactorIsotopeCell);
		world.set(0, 64, 0, null, 0, reactor);
		TileEntityReactorChamber chamber = new TileEntityReactorChamber();
		world.set(1, 64, 0, null, 0, chamber);
		// The chamber beside the reactor must activate the same three triggers the reactor does.
		for (any tile : new any[] {reactor, chamber}) {
			List<String> active = new ArrayList<>();
			for (Trigger trigger : ActionManager.getNeighborTriggers(null, tile))
				if (trigger.isTriggerActive(tile, null))
					active.add(((TriggerReactor) trigger).state + ": " + trigger.getDescription());
			assertEquals(List.of("Cool: Reactor Completely Cool", "Isotope: Has Isotope Cell",
					"NoEnritched: Has No Re-Enritched Cells"), active);
		}
	}
}
