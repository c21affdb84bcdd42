// Stand-in for Minecraft 1.4's ModelRenderer (obfuscated ayf). It draws nothing: each render
// records the part, its angles, the bound texture and the GL translation in a list to read.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

public class ayf {
	public record Drawn(ayf part, float f, float g, float h, String texture, double x, double y, double z) {
	}

	public static final List<Drawn> drawn = new ArrayList<>();
	public final int textureU;
	public boolean i;
	public float f;
	public float g;
	public float h;

	public ayf(axa model, int u, int v) {
		textureU = u;
	}

	/** The box, the rotation point and the texture size: the stand-in draws nothing, so keeps none. */
	public void a(float x, float y, float z, int width, int height, int depth) {
	}

	public void a(float x, float y, float z) {
	}

	public ayf b(int width, int height) {
		return this;
	}

	public void a(float scale) {
		double[] at = GL11.translation();
		drawn.add(new Drawn(this, f, g, h, ForgeHooksClient.boundTexture(), at[0], at[1], at[2]));
	}
}
