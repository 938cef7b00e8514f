/*
 * Sends the server's gender records to connected clients. It builds a semicolon-separated string
 * of records for players who are currently online and wraps it in a length-prefixed byte payload
 * inside an FML proxy packet. That packet goes either to every client or to one player, and a
 * login handler triggers the broadcast. The static server and directory fields are set only when
 * an instance is constructed, so the static senders rely on that having happened first.
 */
package net.norlator.gender.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.util.Arrays;

import net.norlator.gender.common.Gender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumChatFormatting;

public class GenderServer{

	public static final String prefix =  "[GenderServer] ";
	public static final String prefixChat = "["+ EnumChatFormatting.LIGHT_PURPLE+"Gender"+EnumChatFormatting.WHITE+"] ";
	
	protected static MinecraftServer server;
	private static File dir;

	/**
	 * Registering on the FML bus is what makes onPlayerLogin fire; Gender.instance must already
	 * exist for the directory lookup.
	 */
	public GenderServer() {
		System.out.println(prefix + this.getClass().getSimpleName() + " init!");
		dir = Gender.instance.getDir();
		server = MinecraftServer.func_71276_C();
		FMLCommonHandler.instance().bus().register(this);
	}

	/**Compiles a String of the tracked online users as "name:F/M:C/A:model;" entries
	 * @return String*/
	protected static String getPlayersToSendChat() {
		String names="";
		for(ObjectPlayerCommon o : ManagerPlayerServer.instance.getListServer()){
			// A record is kept only when its username is in the name array from the server's
			// player list, and each entry ends with ";", so "Alex" as a female adult with model 2
			// becomes "Alex:F:A:2;".
			if(Arrays.asList(server.func_71203_ab().func_72369_d()).contains(o.getUsername())){
				names = names.concat(o.getUsername() +":"+ (o.getIsServerFemale()?"F":"M")+":"+(o.getIsServerChild()?"C":"A")+":"+o.getServerModel())+";";
			}
		}
		// Any real entry is longer than two characters, so "none" is printed only for an empty
		// result.
		if (Gender.modedebug) System.out.println(prefix + (names.length()>2?names:"none"));
		return names;
	}
	
	/**Builds the player list String that is sent in packets
	 * @return String*/
	protected static String getPlayersToSendPacket() {
		return getPlayersToSendChat().replaceAll(", ", ":");
	}

	/**Sends the player list to all clients*/
	public static void sendPacketBroadCastSync(){
		Gender.packetHandler.sendToAll(getPacket());
	}
	
	/**Sends the player list to one player
	 * @param player*/
	public static void sendListToPlayer(EntityPlayerMP player) {
		Gender.packetHandler.sendTo(getPacket(), player);
	}
	
	/**
	 * The payload is a 4-byte length followed by the string bytes in the platform default charset,
	 * on channel "Gender"; a reader has to take the int first to know how many bytes follow.
	 */
	private static FMLProxyPacket getPacket(){
		String players = getPlayersToSendPacket();

		byte[] byteArray = players.getBytes();
    	
    	ByteBuf buf = Unpooled.buffer();
    	buf.writeInt(byteArray.length);
    	buf.writeBytes(byteArray);

    	return new FMLProxyPacket(buf, "Gender");
	}
	
	/**
	 * Each login rebroadcasts the full list to every client, so the newcomer learns everyone's
	 * state and the others learn the newcomer's.
	 */
	@SubscribeEvent
	public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		sendPacketBroadCastSync();
	}

}
