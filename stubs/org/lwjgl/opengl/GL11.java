// Stand-in for LWJGL's GL11: no OpenGL window here, so it keeps the enabled flags and the matrix
// stack (translations only), whose translation the render records read.
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

public class GL11 {
	public static final int GL_LIGHTING = 0x0B50;

	private static final Deque<double[]> matrices = new ArrayDeque<>();
	private static final Set<Integer> enabled = new HashSet<>();
	private static double[] translation = new double[3];

	public static void glPushMatrix() {
		matrices.push(translation.clone());
	}

	public static void glPopMatrix() {
		translation = matrices.pop();
	}

	public static void glEnable(int cap) {
		enabled.add(cap);
	}

	public static void glDisable(int cap) {
		enabled.remove(cap);
	}

	public static void glTranslated(double x, double y, double z) {
		translation[0] += x;
		translation[1] += y;
		translation[2] += z;
	}

	public static void glTranslatef(float x, float y, float z) {
		glTranslated(x, y, z);
	}

	public static double[] translation() {
		return translation.clone();
	}
}
