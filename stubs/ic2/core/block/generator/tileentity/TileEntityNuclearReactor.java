// Stand-in for IndustrialCraft 2's nuclear reactor tile: its heat and its slots.
package ic2.core.block.generator.tileentity;

import unnamed.any;
import unnamed.ur;

public class TileEntityNuclearReactor extends any {
	public int heat;
	private final ur[] slots = new ur[54];

	public int k_() {
		return slots.length;
	}

	public ur a(int slot) {
		return slots[slot];
	}

	public void a(int slot, ur stack) {
		slots[slot] = stack;
	}
}
