// Stand-in for the Minecraft client renderer (stubs/: the host the mods run in): GL work is printed, not drawn.
package net.minecraft.client.renderer;

public class Tessellator {
	public static final Tessellator field_78398_a = new Tessellator();
	private final WorldRenderer worldRenderer = new WorldRenderer();

	public static Tessellator func_178181_a() { return field_78398_a; }

	public WorldRenderer func_178180_c() { return worldRenderer; }

	public void func_78382_b() { }

	public void func_78369_a(float r, float g, float b, float a) { }

	public void func_78377_a(double x, double y, double z) { }

	public void func_78374_a(double x, double y, double z, double u, double v) { }

	public int func_78381_a() { return 0; }
}
