// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class AbstractClientPlayer extends EntityPlayer {
	public static final ResourceLocation steve = new ResourceLocation("textures/entity/steve.png");

	public AbstractClientPlayer(World world, GameProfile profile) { super(world, profile); }

	/** The skin: the plain one, as no skin is downloaded here. */
	public ResourceLocation func_110306_p() { return steve; }
}
