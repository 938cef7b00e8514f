/*
 * Client-side event handlers that apply the gender settings. onSoundAtEntity swaps a player's hurt
 * sound for a female or male one, with pitch raised for children. chatReceived re-sends incoming
 * chat with a gender symbol after a known sender's name. Both read the config from Gender.instance
 * and look up settings through PlayerSettingLogic by display name.
 */
package net.norlaTor.Gender.common;

import java.util.ArrayList;
import java.util.Random;

import net.norlaTor.Gender.Gender;
import net.norlaTor.Gender.client.Client;
import net.norlaTor.Gender.client.PlayerSound;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EventHandler
{
  
  private Random rand;
  /**
   * These are the symbols chatReceived inserts. Each is followed by RESET so the color stops after
   * the sign.
   */
  private String charM = EnumChatFormatting.DARK_AQUA + "♂" + EnumChatFormatting.RESET;
  private String charF = EnumChatFormatting.DARK_PURPLE + "♀" + EnumChatFormatting.RESET;
  
  public EventHandler()
  {
    this.rand = new Random();
  }
  
  
  @SubscribeEvent
  @SideOnly(Side.CLIENT)
  public void onSoundAtEntity(PlaySoundAtEntityEvent e) {
    if(e.entity instanceof EntityPlayer) {
      if(!Gender.instance.getConfig().enablePlayerGenderSounds || !Gender.instance.getConfig().enablePlayerGenders) return;
      final EntityPlayer entity = (EntityPlayer)e.entity;
      // preventDouble skips EntityPlayerMP instances, so only a non-MP player entity triggers the
      // replacement sound.
      if(this.preventDouble(entity))
      {
        if(e.name != null && e.name.equalsIgnoreCase("game.player.hurt"))
        {
          final boolean f = PlayerSettingLogic.getIsDisplayedAsFemale(entity.getDisplayNameString());
          ResourceLocation sound = f ? Client.hurtFemale : Client.hurtMale;
          final float vol = 1.0F;
          // Two nextFloat values in [0, 1) differ by a value in (-1, 1), so pitch falls in (0.8,
          // 1.2) for adults and in (1.1, 1.5) for children.
          final float pitch = (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F + (PlayerSettingLogic.getIsDisplayedAsChild(entity.getDisplayNameString()) ? 0.3F : 0F);
          Minecraft.func_71410_x().func_147118_V().func_147682_a(new PlayerSound(sound, vol, pitch, entity));
          // Canceling the event stops the original hurt sound, so only the gendered one plays.
          e.setCanceled(true);
        }
      }
      
    }
  }
  
  @SubscribeEvent
  @SideOnly(Side.CLIENT)
  public void chatReceived(ClientChatReceivedEvent event)
  {
    if(!Gender.instance.getConfig().enablePlayerGenders) return;
    // While player genders are on, every message is canceled here and re-sent to the local player
    // at the end, either unchanged or rebuilt.
    event.setCanceled(true);
    IChatComponent chat = event.message;
    String s = chat.func_150254_d();
    String s2 = chat.func_150260_c();
    String username = "";
    
    
    IChatComponent chatComp = chat;
    
    if(s2.startsWith("<") && s2.contains(">") && Gender.instance.getConfig().enableChatColors)
    {
      // The name is the text between the first "<" and the next ">" in s2, so "<Alex> hi" gives
      // "Alex".
      username = s2.split("<")[1].split(">")[0];
      String prefix = "";
      ArrayList<String> players = new ArrayList<String>();
      for(Object o : Minecraft.func_71410_x().field_71441_e.field_73010_i)
      {
        EntityPlayer p = (EntityPlayer)o;
        players.add(p.getDisplayNameString());
      }
      // A name matching no display name in the loaded world gets no symbol, but the message is
      // still rebuilt.
      if(players.contains(username))
      {
        final boolean female = PlayerSettingLogic.getIsDisplayedAsFemale(username);
        prefix = female ? charF : charM;
      }
      String fin = "<"+username+prefix+">";
      // The rest is taken from s after its first ">", so for a female Alex "<Alex> hi" becomes
      // "<Alex♀> hi".
      fin = fin.concat(s.substring(s.indexOf(">") + 1));
      chatComp = new ChatComponentText(fin);
    }
    
    Minecraft.func_71410_x().field_71439_g.func_145747_a(chatComp);
  }
  
  
  /**
   * Both halves require !hasMPEntity, one with isSP true and one with it false, so the result is
   * just whether e is not an EntityPlayerMP.
   */
  private boolean preventDouble(Entity e) {
    boolean isSP = Minecraft.func_71410_x().func_71356_B();
    boolean hasMPEntity = (e instanceof EntityPlayerMP);
    return (isSP && !hasMPEntity) || (!isSP && !hasMPEntity);
  }
  
  
}
