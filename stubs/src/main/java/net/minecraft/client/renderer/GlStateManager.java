// Stand-in for the Minecraft client renderer (stubs/: the host the mods run in): GL work is printed, not drawn.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GlStateManager {
	public static void func_179094_E() { GL11.glPushMatrix(); }

	public static void func_179121_F() { GL11.glPopMatrix(); }

	public static void func_179109_b(float x, float y, float z) { GL11.glTranslatef(x, y, z); }
}
