// Stand-in for Minecraft 1.4's EntityLiving (obfuscated md): only its yaw, in degrees.
package unnamed;

public class md {
	public float z;
}
