// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityPigZombie extends EntityZombie {
	public EntityPigZombie(World world) { super(world); }
}
