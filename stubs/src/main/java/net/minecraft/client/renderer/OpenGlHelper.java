// Stand-in for the Minecraft client renderer (stubs/: the host the mods run in): GL work is printed, not drawn.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class OpenGlHelper {
	public static int field_77478_a = 33984, field_77476_b = 33985;

	public static void func_77473_a(int unit) { GL11.call("glActiveTexture", unit); }

	public static void func_148821_a(int src, int dst, int srcAlpha, int dstAlpha) { GL11.call("glBlendFuncSeparate", src, dst, srcAlpha, dstAlpha); }
}
