/*
 * Handles the Gender channel in both directions. From a client, the server reads a username and a
 * gender:age message, updates that player's stored record, confirms each change in chat, and then
 * broadcasts a sync. From the server, a client reads semicolon-separated player records and
 * rebuilds its temporary player store from them, skipping its own entry.
 */
package net.norlator.gender.common;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import io.netty.buffer.ByteBuf;

import net.norlator.gender.client.GenderClient;
import net.norlator.gender.client.ManagerTempObject;
import net.norlator.gender.server.GenderServer;
import net.norlator.gender.server.ManagerPlayerServer;
import net.norlator.gender.server.ObjectPlayerCommon;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

public class PacketHandler
{
	/**
	 * Each string is an int byte count followed by that many bytes, decoded with the platform
	 * default charset. If the name does not match the sending connection's player, ignoring case,
	 * the packet is dropped, so a client can change only its own record.
	 */
	@SubscribeEvent
	public void onServerPacket(FMLNetworkEvent.ServerCustomPacketEvent event)
	{
		ByteBuf payload = event.packet.payload();
		int usernameBytes = payload.readInt();
		String username = new String(payload.readBytes(usernameBytes).array());
		NetHandlerPlayServer handler = event.handler;
		EntityPlayerMP ep = handler == null ? null : handler.field_147369_b;
		if (ep == null || !ep.func_70005_c_().equalsIgnoreCase(username))
		{
			return;
		}
		int clientBytes = payload.readInt();
		String msg = new String(payload.readBytes(clientBytes).array());
		if (Gender.modedebug)
		{
			System.out.println("[GenderServer] " + this.getClass().getSimpleName() + "Packed Recieved from " + username + "! " + msg);
		}
		// For example, "F:C" sets female and child and sends two chat lines, while "X:A" leaves
		// the gender as it was and only sets adult. Fewer than two fields means no change and no
		// broadcast. Any message with two or more fields, even with unknown letters, triggers the
		// broadcast.
		String[] values = msg.split(":");
		if (values.length < 2)
		{
			return;
		}
		if (values[0].equals("F"))
		{
			ObjectPlayerCommon p = ManagerPlayerServer.instance.getOrCreate(username);
			p.setServerFemale(true);
			sendChatMessage(ep, true, true);
		} else if (values[0].equals("M"))
		{
			ObjectPlayerCommon p = ManagerPlayerServer.instance.getOrCreate(username);
			p.setServerFemale(false);
			sendChatMessage(ep, true, false);
		}
		if (values[1].equals("C"))
		{
			ObjectPlayerCommon p = ManagerPlayerServer.instance.getOrCreate(username);
			p.setServerChild(true);
			sendChatMessage(ep, false, true);
		} else if (values[1].equals("A"))
		{
			ObjectPlayerCommon p = ManagerPlayerServer.instance.getOrCreate(username);
			p.setServerChild(false);
			sendChatMessage(ep, false, false);
		}
		GenderServer.sendPacketBroadCastSync();
	}
	
	@SubscribeEvent
	public void onClientPacket(FMLNetworkEvent.ClientCustomPacketEvent event)
	{
		ByteBuf payload = event.packet.payload();
		int msgBytes = payload.readInt();
		String msg = new String(payload.readBytes(msgBytes).array());
		// Messages of seven characters or fewer are ignored before the store is cleared, so they
		// leave the previous data in place.
		if (msg.length() <= 7)
		{
			return;
		}
		if (Gender.modedebug)
		{
			System.out.println(this.getClass().getSimpleName() + " Recieved! " + msg);
		}
		try
		{
			// Each record is name:gender:age:integer; for example, "Name:F:C:3" adds a female
			// child with 3 as the parsed fourth field. Records of seven characters or fewer, and
			// the local player's own record, are skipped. A malformed record throws and stops the
			// loop, keeping the records added since the clear.
			String[] objs = msg.trim().split(";");
			ManagerTempObject.clear();
			for (String s : objs)
			{
				if (s == null || s.length() <= 7 || s.startsWith(GenderClient.clientUsername() + ":"))
				{
					continue;
				}
				String[] values = s.split(":");
				ManagerTempObject.add(values[0], values[1].equals("F"), values[2].equals("C"), Integer.parseInt(values[3]));
			}
		} catch (Exception e)
		{
			if (Gender.modedebug)
			{
				System.out.println(Gender.prefix + "recieved odd packet message: " + msg);
			}
		}
	}
	/**
	 * When isGender is true, the message reports gender, female if value is true and male
	 * otherwise. When isGender is false, it reports age, Child if value is true and Adult
	 * otherwise.
	 */
	private void sendChatMessage(EntityPlayerMP ep, boolean isGender, boolean value)
	{
		String strf = EnumChatFormatting.LIGHT_PURPLE + "female";
		String strm = EnumChatFormatting.DARK_AQUA + "male";
		String s = GenderServer.prefixChat + "Your " + (isGender ? "gender" : "age") + " is set to " + (isGender ? (value ? strf : strm) : (value ? "Child" : "Adult"));
		IChatComponent cmc = new ChatComponentText(s);
		ep.func_146105_b(cmc);
	}
}
