// Stand-in for Minecraft 1.4's ModelBase (obfuscated axa): its texture size.
package unnamed;

public abstract class axa {
	public int t = 64;
	public int u = 32;
}
