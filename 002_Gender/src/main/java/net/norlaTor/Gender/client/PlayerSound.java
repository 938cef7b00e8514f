/*
 * A sound built from a resource, a volume, a pitch and a player. The constructor stores volume and
 * pitch as given, copies three values read from the player (cast to float) at creation, and sets
 * field_147659_g to false.
 */
package net.norlaTor.Gender.client;

import net.minecraft.client.audio.PositionedSound;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class PlayerSound extends PositionedSound
{
  public PlayerSound(ResourceLocation resourceLocation, float vol, float pitch, EntityPlayer player)
  {
    super(resourceLocation);
    this.field_147662_b = vol;
    this.field_147663_c = pitch;
    this.field_147660_d = (float)player.field_70165_t;
    this.field_147661_e = (float)player.field_70163_u;
    this.field_147658_f = (float)player.field_70161_v;
    this.field_147659_g = false;
  }
}
