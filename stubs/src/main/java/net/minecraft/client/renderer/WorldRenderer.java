// Stand-in for the Minecraft client renderer (stubs/: the host the mods run in): GL work is printed, not drawn.
package net.minecraft.client.renderer;

public class WorldRenderer {
	public void func_178970_b() { }

	public void func_178985_a(double x, double y, double z, double u, double v) { }
}
