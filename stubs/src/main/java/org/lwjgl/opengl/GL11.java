// Stand-in for LWJGL's GL11 (stubs/: the host the mods run in): calls are printed as [gl] lines while
// the host renders an entity, never drawn.
package org.lwjgl.opengl;

import net.minecraft.client.main.GameSide;

/**
 * Unlike LWJGL, these methods keep no GL state and need no current context: each only builds "[gl]
 * name args", so glTranslatef(1, 2, 3) prints "[gl] glTranslatef 1.0 2.0 3.0".
 */
public class GL11 {
	public static final int GL_TEXTURE_2D = 3553, GL_LIGHTING = 2896, GL_DEPTH_TEST = 2929, GL_BLEND = 3042, GL_NORMALIZE = 2977,
			GL_COLOR_MATERIAL = 2903, GL_SRC_ALPHA = 770, GL_ONE_MINUS_SRC_ALPHA = 771, GL_ONE = 1, GL_ZERO = 0;

	public static void call(String name, Object... args) {
		if (GameSide.rendering) {
			StringBuilder b = new StringBuilder("[gl] ").append(name);
			for (Object a : args) b.append(' ').append(a);
			GameSide.print(b.toString());
		}
	}

	public static void glEnable(int cap) { call("glEnable", cap); }
	public static void glDisable(int cap) { call("glDisable", cap); }
	public static void glPushMatrix() { call("glPushMatrix"); }
	public static void glPopMatrix() { call("glPopMatrix"); }
	public static void glTranslatef(float x, float y, float z) { call("glTranslatef", x, y, z); }
	public static void glScalef(float x, float y, float z) { call("glScalef", x, y, z); }
	public static void glScaled(double x, double y, double z) { call("glScaled", x, y, z); }
	public static void glRotatef(float a, float x, float y, float z) { call("glRotatef", a, x, y, z); }
	public static void glColor4f(float r, float g, float b, float a) { call("glColor4f", r, g, b, a); }
	public static void glColor4d(double r, double g, double b, double a) { call("glColor4d", r, g, b, a); }
	public static void glNormal3f(float x, float y, float z) { call("glNormal3f", x, y, z); }
	public static void glDepthMask(boolean flag) { call("glDepthMask", flag); }
}
