// Stand-in for Minecraft 1.4's MathHelper (obfuscated ke), not the game's own class.
package unnamed;

public class ke {
	public static int c(double value) {
		return (int) Math.floor(value);
	}
}
