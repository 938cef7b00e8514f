// Stand-in for Minecraft 1.8's EnumParticleTypes (stubs/: the host the mods run in).
package net.minecraft.util;

public enum EnumParticleTypes {
	HEART;

	public int func_179348_c() { return ordinal(); }
}
