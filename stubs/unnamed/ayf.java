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
	public final int textureV;
	public float[] box;
	public float[] rotationPoint;
	public int textureWidth;
	public int textureHeight;
	public boolean i;
	public float f;
	public float g;
	public float h;

	public ayf(axa model, int u, int v) {
		textureU = u;
		textureV = v;
		textureWidth = model.t;
		textureHeight = model.u;
	}

	public void a(float x, float y, float z, int width, int height, int depth) {
		box = new float[] {x, y, z, width, height, depth};
	}

	public void a(float x, float y, float z) {
		rotationPoint = new float[] {x, y, z};
	}

	public ayf b(int width, int height) {
		textureWidth = width;
		textureHeight = height;
		return this;
	}

	public void a(float scale) {
		double[] at = GL11.translation();
		drawn.add(new Drawn(this, f, g, h, ForgeHooksClient.boundTexture(), at[0], at[1], at[2]));
	}
}
