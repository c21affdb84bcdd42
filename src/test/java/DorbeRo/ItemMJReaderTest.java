/*
 * Checks the MJ reader: a first click on a block starts a measurement and a second click on the
 * same block reports MJ per tick averaged over the ticks between them, with that tick count held
 * between 1 and 5000. A click on another block starts again; pipes are read from what passes
 * through them, and a machine from the pipe feeding it. The measure helper runs one such click,
 * tick and click cycle with a fresh reader and returns the report, the second chat line.
 */
package DorbeRo;

import static org.junit.jupiter.api.Assertions.*;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerProvider;
import buildcraft.energy.EngineWood;
import buildcraft.energy.TileEngine;
import buildcraft.transport.Pipe;
import buildcraft.transport.PipeLogic;
import buildcraft.transport.PipeTransport;
import buildcraft.transport.PipeTransportPower;
import buildcraft.transport.TileGenericPipe;
import buildcraft.transport.pipes.PipeLogicWood;

import cpw.mods.fml.common.Loader;

import ic2.core.util.StackUtil;

import java.util.List;

import net.minecraftforge.common.ForgeDirection;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import unnamed.any;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

/** The MJ reader's rules: what a click measures, how a second click reports, and the machine trace. */
class ItemMJReaderTest {
	final yc world = new yc();
	final qx player = new qx();

	/**
	 * A bare power receptor, so the reader's machine path can be tested without a real machine.
	 */
	static class Machine extends any implements IPowerReceptor {
		final PowerProvider provider = new PowerProvider();

		public PowerProvider getPowerProvider() {
			return provider;
		}
	}

	@BeforeAll
	static void loadMod() throws Exception {
		Loader.load(CrossoverMod.class);
	}

	String measure(int x, int y, int z, int ticks) {
		player.held = new ur(CrossoverMod.mjReader, 1, 0);
		player.chat.clear();
		player.rightClick(world, x, y, z, 1);
		for (int i = 0; i < ticks; i++)
			world.tick();
		player.rightClick(world, x, y, z, 1);
		return player.chat.get(1);
	}

	TileGenericPipe powerPipe(int x, int y, int z, PipeLogic logic, double power) {
		PipeTransportPower transport = new PipeTransportPower();
		// Slot 0 of internalNextPower is the power that passes on side 0 in the next tick; other
		// slots stay 0 unless a test sets them.
		transport.internalNextPower[0] = power;
		TileGenericPipe pipe = new TileGenericPipe(new Pipe(transport, logic));
		world.set(x, y, z, null, 0, pipe);
		return pipe;
	}

	@Test
	void elapsedTicksClampTo1And5000() {
		world.set(1, 64, 0, null, 0, new TileEngine(new EngineWood()));
		// Zero ticks between clicks still averages over 1 tick, so the reader never divides by
		// zero.
		assertEquals("Measured power: 0 MJ/t (avg. over 1 ticks)", measure(1, 64, 0, 0));
		player.rightClick(world, 1, 64, 0, 1);
		StackUtil.getOrCreateNbtData(player.held).a("lastMeasureTime", -6000L);
		player.rightClick(world, 1, 64, 0, 1);
		assertEquals("Measured power: 0 MJ/t (avg. over 5000 ticks)", player.chat.get(3));
	}

	@Test
	void aClickOnAnotherBlockStartsAnew() {
		world.set(1, 64, 0, null, 0, new TileEngine(new EngineWood()));
		world.set(2, 64, 0, null, 0, new TileEngine(new EngineWood()));
		player.held = new ur(CrossoverMod.mjReader, 1, 0);
		player.rightClick(world, 1, 64, 0, 1);
		world.tick();
		player.rightClick(world, 2, 64, 0, 1);
		// The second click reaches another block, so it starts anew instead of reporting.
		assertEquals(List.of("Starting new measurement", "Starting new measurement"), player.chat);
	}

	@Test
	void aPipeWithoutPowerTakesTheClickAndOtherBlocksAreLeftToTheGame() {
		world.set(1, 64, 0, null, 0, new TileGenericPipe(new Pipe(new PipeTransport(), new PipeLogic())));
		world.set(2, 64, 0, null, 0, new any());
		player.held = new ur(CrossoverMod.mjReader, 1, 0);
		// A pipe without power transport still consumes the click, returning true with no chat; a
		// plain tile is left to the game, returning false.
		assertTrue(player.rightClick(world, 1, 64, 0, 1));
		assertFalse(player.rightClick(world, 2, 64, 0, 1));
		assertEquals(List.of(), player.chat);
	}

	@Test
	void powerPipesCountWhatPassesEachTick() {
		TileGenericPipe wooden = powerPipe(1, 64, 0, new PipeLogicWood(), 0);
		wooden.getPowerProvider().receiveEnergy(100, ForgeDirection.WEST);
		// The wooden pipe is read through its power provider, here after 100 MJ from the west.
		assertEquals("Measured power: 15 MJ/t (avg. over 4 ticks)", measure(1, 64, 0, 4));
		TileGenericPipe conductive = powerPipe(3, 64, 0, new PipeLogic(), 4);
		((PipeTransportPower) conductive.pipe.transport).internalNextPower[5] = 6;
		// A conductive pipe adds its sides each tick: 4 on side 0 plus 6 on side 5 gives 10 MJ/t.
		assertEquals("Measured power: 10 MJ/t (avg. over 4 ticks)", measure(3, 64, 0, 4));
	}

	@Test
	void theMachineTraceCreditsThePipeThatFeedsItLessItsOutflow() {
		Machine machine = new Machine();
		world.set(0, 64, 0, null, 0, machine);
		// Receiving from EAST marks that side in powerSources, pointing the trace at the pipe at x
		// 1.
		machine.provider.receiveEnergy(10, ForgeDirection.EAST);
		powerPipe(1, 64, 0, new PipeLogic(), 10);
		powerPipe(2, 64, 0, new PipeLogic(), 4);
		powerPipe(1, 65, 0, new PipeLogic(), 10);
		// The expected 6 is the feeding pipe's 10 less 4, so the pipe above with the same 10 adds
		// nothing.
		assertEquals("Measured power: 6 MJ/t (avg. over 3 ticks)", measure(0, 64, 0, 3));
	}
}
