/*
 * Creates a client-only sound with the given volume and pitch, placed at the player's coordinates,
 * which are copied once at construction.
 */
package net.norlaTor.Gender.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.audio.PositionedSound;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class PlayerSound extends PositionedSound {
	public PlayerSound(ResourceLocation resource, float volume, float pitch, EntityPlayer p) {
		super(resource);
		this.field_147662_b = volume;
		this.field_147663_c = pitch;
		this.field_147660_d = (float) p.field_70165_t;
		this.field_147661_e = (float) p.field_70163_u;
		this.field_147658_f = (float) p.field_70161_v;
		this.field_147659_g = false;
	}
}
