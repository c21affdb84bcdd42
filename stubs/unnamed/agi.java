// Stand-in for Minecraft 1.4's block material (obfuscated agi), not the game's own class.
package unnamed;

public class agi {
	public static final agi f = new agi();
}
