/*
 * Moves player settings between server and clients on References.channel. Every packet has the
 * same layout: int name length, the name bytes, a female flag, a child flag and a model byte.
 * prepareServerPacket and sendClientPlayerInfo write this layout, and the two event handlers read
 * it in the same order. A client sends its own settings to the server. The server stores them
 * through ManagerInfoServer and rebroadcasts them to all clients. Clients store incoming entries
 * in ManagerInfoTemp.
 */
package net.norlaTor.Gender.util;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.norlaTor.Gender.client.ManagerInfoTemp;
import net.norlaTor.Gender.common.Gender;
import net.norlaTor.Gender.common.ManagerInfoServer;
import net.norlaTor.Gender.common.PlayerInfo;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;

public class PacketHandler
{
	@SubscribeEvent
	public void onServerPacket(FMLNetworkEvent.ServerCustomPacketEvent event)
	{
		ByteBuf payload = event.packet.payload();

		// Skips the name bytes in the packet. The name comes instead from the player field of the
		// connection's NetHandlerPlayServer, so a packet can only change its sender's record.
		payload.skipBytes(payload.readInt());
		String username = ((NetHandlerPlayServer) event.handler).field_147369_b.func_70005_c_();
		boolean gender = payload.readBoolean();
		boolean age = payload.readBoolean();
		byte model = payload.readByte();

		if(Gender.instance.config.enableDebugMode)
			System.out.println("[Gender] [SERVER] username: " + username + ", gender: " + gender + ", age: " + age + ", model: " + model);

		// Stores the values and rebroadcasts the record that add returns.
		sendFromServerBroadcastOne(ManagerInfoServer.instance.add(username, gender, age, model, true));
	}
	
	@SubscribeEvent
	public void onClientPacket(FMLNetworkEvent.ClientCustomPacketEvent event)
	{
		ByteBuf payload = event.packet.payload();

		// The name bytes are decoded with the platform default charset, matching the getBytes()
		// call on the sending side.
		String username = new String(payload.readBytes(payload.readInt()).array());
		boolean gender = payload.readBoolean();
		boolean age = payload.readBoolean();
		byte model = payload.readByte();

		if(Gender.instance.config.enableDebugMode)
			System.out.println("[Gender] [CLIENT] username: " + username + ", gender: " + gender  + ", age: " + age + ", model: " + model);

		ManagerInfoTemp.instance.add(username, gender, age, model, true);
	}
	
	public static void sendFromServerBroadcastEverything()
	{
    	ArrayList<PlayerInfo> players = ManagerInfoServer.instance.getList();
    	
    	for(PlayerInfo i : players)
	    	Gender.packetHandler.sendToAll(new FMLProxyPacket(prepareServerPacket(i), References.channel));
	}
	
	public static void sendFromServerBroadcastOne(PlayerInfo i)
	{
    	Gender.packetHandler.sendToAll(new FMLProxyPacket(prepareServerPacket(i), References.channel));
	}
	
	public static void sendFromServerToPlayer(EntityPlayerMP player)
	{
    	ArrayList<PlayerInfo> players = ManagerInfoServer.instance.getList();
    	// List.contains uses equals, so a stored name matches only when its case is exactly the
    	// same as an entry in onlinePlayers.
    	List<String> onlinePlayers = Arrays.asList(MinecraftServer.func_71276_C().func_71203_ab().func_72369_d());
		
    	for(PlayerInfo i : players)
	    	if(onlinePlayers.contains(i.getName()))
	    	{
	    		Gender.packetHandler.sendTo(new FMLProxyPacket(prepareServerPacket(i), References.channel), player);
	    	}
	}
	
	/**
	 * Writes a fresh unpooled buffer for each call, because every FMLProxyPacket needs its own
	 * payload.
	 */
	private static ByteBuf prepareServerPacket(PlayerInfo i)
	{
		ByteBuf buf = Unpooled.buffer();
		
		String username	= i.getName();
    	boolean gender	= i.isFemale();
    	boolean age		= i.isChild();
    	byte model		= i.getModel();
		
		// The byte length, not the character count, is written, so readers can skip or read
		// exactly that many bytes.
		buf.writeInt(username.getBytes().length);
		buf.writeBytes(username.getBytes());
		buf.writeBoolean(gender);
		buf.writeBoolean(age);
		buf.writeByte(model);
		
		return buf;
	}

	public static void sendClientPlayerInfo(boolean g, boolean a, byte m)
	{
        String username = Minecraft.func_71410_x().func_110432_I().func_111285_a();
        ByteBuf buf = Unpooled.buffer();
        
        buf.writeInt(username.getBytes().length);
        buf.writeBytes(username.getBytes());
        buf.writeBoolean(g);
        buf.writeBoolean(a);
        buf.writeByte(m);

        Gender.packetHandler.sendToServer(new FMLProxyPacket(buf, References.channel));
	}
}
