// Stand-in for the Minecraft client renderer (stubs/: the host the mods run in): GL work is printed, not drawn.
package net.minecraft.client.renderer;

public class RenderHelper {
	public static void func_74519_b() { }

	public static void func_74518_a() { }
}
