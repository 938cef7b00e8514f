/*
 * Forge listeners that replace the player hurt sound with one chosen by the proxy, trigger a
 * client message when the local player joins a world, and rebuild incoming chat lines so a gender
 * symbol follows the sender's name. The on/off switches come from the client config, and gender
 * lookups go through the client player manager.
 */
package net.norlator.gender.common;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.norlator.gender.client.GenderClient;
import net.norlator.gender.client.ManagerPlayerClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;

public class EventHandler
{
	/**
	 * Each symbol carries its own color code. The chat rebuild adds a reset code after it so the
	 * closing bracket is not tinted.
	 */
	private String charM = (EnumChatFormatting.DARK_AQUA + "\u2642");
	private String charF = (EnumChatFormatting.DARK_PURPLE + "\u2640");
	
	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void onSoundAtEntity(PlaySoundAtEntityEvent event)
	{
		if (!(event.entity instanceof EntityPlayer))
		{
			return;
		}
		// When preventDouble returns false, the event passes through untouched.
		if (!GenderClient.preventDouble(event))
		{
			return;
		}
		// Cancelling after onHurt stops the vanilla hurt sound, so only the proxy's handling
		// applies. The common proxy's onHurt is empty.
		if (event.name != null && event.name.equalsIgnoreCase("game.player.hurt") && GenderClient.config.enablePlayerGenderSounds)
		{
			Gender.proxy.onHurt((EntityPlayer) event.entity);
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public void onEntityJoin(EntityJoinWorldEvent event)
	{
		if (event.world.field_72995_K)
		{
			if (event.entity instanceof EntityClientPlayerMP)
			{
				if (!event.entity.field_70128_L)
				{
					GenderClient.onJoinSendMessage();
				}
			}
		}
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void chatReceived(ClientChatReceivedEvent event)
	{
		// Every chat message is cancelled and then shown to the local player, either unchanged or
		// rebuilt, so it still appears exactly once.
		event.setCanceled(true);
		IChatComponent chat = event.message;
		String s = chat.func_150254_d();
		String s2 = chat.func_150260_c();
		String username = "";


		IChatComponent chatComp = chat;
		// Only lines shaped like <name> text are rebuilt. The name comes from the unformatted
		// text, but the new line is built from the formatted text so colors inside the message are
		// kept. For example, plain "<x> hi" with x in the world's player list becomes "<x" +
		// symbol + reset + "> hi". A name not in the list gets no symbol, but the line is still
		// rebuilt.
		if (s2.startsWith("<") && s2.contains(">"))
		{
			if (GenderClient.config.enableChatColors)
			{
				username = s2.split("<")[1].split(">")[0];

				String prefix = "";
				ArrayList<String> players = new ArrayList<String>();
				for (Object o : Minecraft.func_71410_x().field_71441_e.field_73010_i)
				{
					players.add(((EntityPlayer) o).getDisplayName());
				}
				if (players.contains(username))
				{
					prefix = ManagerPlayerClient.instance.isClientFemale(username) ? charF : charM;
				}
				String fin = "<" + s.split("<")[1].split(">")[0] + prefix + EnumChatFormatting.RESET + ">";
				fin = fin.concat(s.substring(s.indexOf(">") + 1));
				chatComp = new ChatComponentText(fin);
			}
		}
		Minecraft.func_71410_x().field_71439_g.func_145747_a(chatComp);
	}
}
