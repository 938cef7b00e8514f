// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityZombie extends EntityLiving {
	public boolean child, villager;

	public EntityZombie(World world) { super(world); }

	@Override
	public boolean func_70631_g_() { return child; }

	public boolean func_82231_m() { return villager; }
}
