// The example: plays the host's part. FML loads the mod; in a server world with its client world
// a player places a fin beside a hot combustion engine, clicks the MJ reader on a running wooden
// engine, and a gate asks for the triggers of a reactor beside it.
import DorbeRo.CrossoverMod;
import DorbeRo.Fins.TileEntityCoolingFin;
import DorbeRo.ItemMJReader;

import buildcraft.api.gates.ActionManager;
import buildcraft.api.gates.Trigger;
import buildcraft.energy.EngineIron;
import buildcraft.energy.EngineWood;
import buildcraft.energy.TileEngine;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.Loader;

import ic2.core.Ic2Items;
import ic2.core.block.generator.tileentity.TileEntityNuclearReactor;

import unnamed.ayf;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

public class Example {
	public static void main(String[] args) throws Exception {
		Loader.load(CrossoverMod.class);
		yc world = new yc();
		qx player = new qx();

		// A combustion engine (metadata 2) at heat 20000; the player, facing east, places a bronze
		// fin on its top face.
		EngineIron hot = new EngineIron(20000);
		world.set(0, 64, 0, null, 2, new TileEngine(hot));
		player.z = 90;
		player.held = new ur(CrossoverMod.coolingFin, 1, 0);
		player.rightClick(world, 0, 64, 0, 1);
		for (int tick = 0; tick < 100; tick++) {
			world.tick();
			world.client.tick();
		}
		TileEntityCoolingFin fin = (TileEntityCoolingFin) world.q(0, 65, 0);
		TileEntityCoolingFin clientFin = (TileEntityCoolingFin) world.client.q(0, 65, 0);
		System.out.println("Fin after 100 ticks: server heat " + fin.fin.getHeat() + ", client heat "
				+ clientFin.fin.getHeat() + ", facing " + clientFin.getFacing() + "; engine heat now " + hot.getHeat());
		ClientRegistry.renderTile(clientFin);
		System.out.println("The renderer drew " + ayf.drawn.size() + " parts with " + ayf.drawn.get(0).texture()
				+ "; gauge piece " + clientFin.getScaledHeat(11) + " turned by " + ayf.drawn.get(ayf.drawn.size() - 1).g());

		// A running wooden engine sends 2 MJ a tick; the reader measures it over 40 ticks.
		EngineWood wooden = new EngineWood();
		wooden.energy = 1000;
		world.set(5, 64, 0, null, 0, new TileEngine(wooden));
		player.held = new ur(CrossoverMod.mjReader, 1, 0);
		player.rightClick(world, 5, 64, 0, 1);
		for (int tick = 0; tick < 40; tick++) {
			wooden.energy -= 2;
			world.tick();
		}
		player.rightClick(world, 5, 64, 0, 1);
		System.out.println("MJ reader: " + player.chat);

		// A reactor with an isotope cell at heat 9500, beside a gate.
		TileEntityNuclearReactor reactor = new TileEntityNuclearReactor();
		reactor.heat = 9500;
		reactor.a(3, Ic2Items.reactorIsotopeCell);
		world.set(10, 64, 0, null, 0, reactor);
		for (Trigger trigger : ActionManager.getNeighborTriggers(world.block(10, 64, 0), reactor))
			System.out.println("Trigger " + trigger.getDescription() + ": " + trigger.isTriggerActive(reactor, null));
	}
}
