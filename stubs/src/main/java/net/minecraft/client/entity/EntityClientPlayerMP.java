// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayerSP {
	public EntityClientPlayerMP(World world, GameProfile profile) { super(world, profile); }
}
