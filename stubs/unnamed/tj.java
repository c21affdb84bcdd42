// Stand-in for Minecraft 1.4's creative tabs (obfuscated tj), not the game's own class.
package unnamed;

public class tj {
	public static final tj d = new tj();
	public static final tj i = new tj();
}
