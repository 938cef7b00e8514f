// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLiving extends EntityLivingBase {
	public EntityLiving(World world) { super(world); }
}
