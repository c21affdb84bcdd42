// Stand-in for Forge's ForgeHooksClient: binding a texture loads the image from the class path
// (a missing one fails) and keeps it as the bound texture. There is no GL window here.
package net.minecraftforge.client;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class ForgeHooksClient {
	private static String bound;

	public static void bindTexture(String texture, int subId) {
		try (InputStream in = ForgeHooksClient.class.getResourceAsStream(texture)) {
			if (in == null || ImageIO.read(in) == null)
				throw new IllegalStateException("no image at " + texture);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		bound = texture;
	}

	public static String boundTexture() {
		return bound;
	}
}
