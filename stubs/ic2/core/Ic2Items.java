// Stand-in for IndustrialCraft 2's item list: the two reactor cells that the triggers look for.
package ic2.core;

import unnamed.ur;

public class Ic2Items {
	public static ur reEnrichedUraniumCell = new ur(30100, 1, 0);
	public static ur reactorIsotopeCell = new ur(30101, 1, 0);
}
