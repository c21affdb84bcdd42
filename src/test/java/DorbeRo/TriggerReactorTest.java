/*
 * Checks which reactor trigger states are active for the reactor's heat and cells. The active
 * helper asks every trigger in CrossoverMod.reactorTriggers, which only init fills, so the mod is
 * loaded inside the test before the helper runs.
 */
package DorbeRo;

import static DorbeRo.TriggerReactor.State.*;
import static org.junit.jupiter.api.Assertions.*;

import buildcraft.api.gates.Trigger;

import cpw.mods.fml.common.Loader;

import ic2.core.Ic2Items;
import ic2.core.block.generator.tileentity.TileEntityNuclearReactor;

import java.util.EnumSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Each trigger state, from the reactor's heat and its cells. */
class TriggerReactorTest {
	static Set<TriggerReactor.State> active(TileEntityNuclearReactor reactor) {
		Set<TriggerReactor.State> active = EnumSet.noneOf(TriggerReactor.State.class);
		for (Trigger trigger : CrossoverMod.reactorTriggers)
			if (trigger.isTriggerActive(reactor, null))
				active.add(((TriggerReactor) trigger).state);
		return active;
	}

	@Test
	void eachStateReadsHeatAndCellsAndBreederTempNeedsACell() throws Exception {
		Loader.load(CrossoverMod.class);
		TileEntityNuclearReactor reactor = new TileEntityNuclearReactor();
		reactor.heat = 9000;
		assertEquals(EnumSet.of(NoIsotope, NoEnritched), active(reactor));
		reactor.a(53, Ic2Items.reEnrichedUraniumCell);
		// A re-enriched cell in slot 53 at heat 9000 activates Enritched and BreederTemp together.
		assertEquals(EnumSet.of(NoIsotope, Enritched, BreederTemp), active(reactor));
		reactor.heat = 8999;
		reactor.a(0, Ic2Items.reactorIsotopeCell);
		// At heat 8999 BreederTemp drops out even with the enriched cell, so it needs heat of at
		// least 9000.
		assertEquals(EnumSet.of(Isotope, Enritched), active(reactor));
		reactor.heat = 0;
		reactor.a(53, null);
		reactor.a(0, null);
		// Cool is active only once heat reaches 0, here with both cells removed.
		assertEquals(EnumSet.of(Cool, NoIsotope, NoEnritched), active(reactor));
	}
}
