// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
	private static int nextId = 1;
	private int entityId = nextId++;
	public double field_70165_t, field_70163_u, field_70161_v;
	public float field_70177_z, field_70125_A;
	public float field_70130_N = 0.6F, field_70131_O = 1.8F;
	public boolean field_70128_L;

	/**
	 * The world is ignored here; Minecraft's Entity keeps it as the entity's world.
	 */
	public Entity(World world) { }

	public int func_145782_y() { return entityId; }

	public void func_145769_d(int id) { entityId = id; }

	public double func_70068_e(Entity e) {
		double x = field_70165_t - e.field_70165_t, y = field_70163_u - e.field_70163_u, z = field_70161_v - e.field_70161_v;
		return x * x + y * y + z * z;
	}

	public float func_70032_d(Entity e) { return (float) Math.sqrt(func_70068_e(e)); }

	public boolean func_70093_af() { return false; }

	public String func_70005_c_() { return getClass().getSimpleName(); }
}
