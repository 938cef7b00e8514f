/*
 * Client-only positioned sound built from a resource, a volume, a pitch and a player's current
 * position.
 */
package net.norlator.gender.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.audio.PositionedSound;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class PlayerSound extends PositionedSound
{
    public PlayerSound(ResourceLocation soundLocation, float volume, float pitch, EntityPlayer player)
    {
        super(soundLocation); // ResourceLocation soundLocation
        this.field_147662_b = volume;
        this.field_147663_c = pitch;
        // The coordinates are read once and narrowed from double to float, so the sound stays
        // where the player stood when it was created.
        this.field_147660_d = (float)player.field_70165_t;
        this.field_147661_e = (float)player.field_70163_u;
        this.field_147658_f = (float)player.field_70161_v;
        // Set to false so the sound plays once and does not repeat.
        this.field_147659_g = false;
    }
}
