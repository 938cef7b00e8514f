/*
 * Moves player settings over the References.channel custom channel. Each packet holds an int byte
 * count, then the username bytes in the platform default charset, then three bytes for gender, age
 * and model. A client sends its own settings with sendClientPlayerInfo; onServerPacket stores them
 * as SERVER settings, saves the list and rebroadcasts them. onClientPacket stores what the server
 * sends as TEMP settings. The other send methods build the same packet from a keeper's server
 * settings, for all players or for one.
 */
package net.norlaTor.Gender.common;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.norlaTor.Gender.Gender;
import net.norlaTor.Gender.References;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;

public class PacketHandler {
  
  @SubscribeEvent
  public void onServerPacket(FMLNetworkEvent.ServerCustomPacketEvent event)
  {
    // Server side, receiving a packet from the client.
    if(!(event.handler instanceof NetHandlerPlayServer)) return;
    ByteBuf bb = event.packet.payload();
    // readInt gives the name's byte count and those bytes are skipped unread, leaving the three
    // setting bytes next.
    bb.skipBytes(bb.readInt());
    // Settings always apply to the player whose connection sent the packet.
    String username = ((NetHandlerPlayServer)event.handler).field_147369_b.func_146103_bH().getName();
    byte gender = bb.readByte();
    byte age = bb.readByte();
    byte model = bb.readByte();
    
    if(Gender.instance.getConfig().enableDebugMode) System.out.println("[Gender] [SERVER] username: "+username+", gender: "+gender+", age: "+age+", model: "+model);
    
    PlayerSettingsManager.PlayerSettingKeeper k = PlayerSettingsManager.instance.getOrCreate(username);
    // Storing and saving come before the broadcast, so every client, the sender included, receives
    // the stored values.
    k.setOrCreateForSideWithSettings(PlayerSettingsManager.SERVER, gender, age, model);
    Gender.listserver.saveList();
    
    sendFromServerBroadcastOne(k);
  }
  
  @SubscribeEvent
  public void onClientPacket(FMLNetworkEvent.ClientCustomPacketEvent event)
  {
    // Client side, receiving a packet from the server
    ByteBuf bb = event.packet.payload();
    // Reads the count, then that many bytes, and decodes them with the platform default charset,
    // matching getBytes on the sending side.
    String username = new String(bb.readBytes(bb.readInt()).array());
    byte gender = bb.readByte();
    byte age = bb.readByte();
    byte model = bb.readByte();
    
    if(Gender.instance.getConfig().enableDebugMode) System.out.println("[Gender] [CLIENT] username: "+username+", gender: "+gender+", age: "+age+", model: "+model);
    
    PlayerSettingsManager.PlayerSettingKeeper k = PlayerSettingsManager.instance.getOrCreate(username);
    // Settings received from the server go to the TEMP slot, not SERVER.
    k.setOrCreateForSideWithSettings(PlayerSettingsManager.TEMP, gender, age, model);
  }
  
  public static void sendFromServerBroadcastEverything() {
    ArrayList<PlayerSettingsManager.PlayerSettingKeeper> players = PlayerSettingsManager.getKeepers();
    // Keepers without server settings are skipped, because prepareServerPacket reads getServer()
    // without a null check.
    for(int j = players.size() - 1; j >= 0; j--) {
      if(players.get(j).getServer() != null) Gender.packetHandler.sendToAll(new FMLProxyPacket(prepareServerPacket(players.get(j)), References.channel));
    }
  }
  
  public static void sendFromServerBroadcastOne(PlayerSettingsManager.PlayerSettingKeeper k) {
    // k must already hold server settings; change and onServerPacket both set them before calling
    // this.
    Gender.packetHandler.sendToAll(new FMLProxyPacket(prepareServerPacket(k), References.channel));
  }
  
  public static void sendFromServerToPlayer(EntityPlayerMP player) {
    
    ArrayList<PlayerSettingsManager.PlayerSettingKeeper> players = PlayerSettingsManager.getKeepers();
    // Only keepers whose name is in this online list, by exact case-sensitive match, and that have
    // server settings are sent to player.
    List<String> onlinePlayers = Arrays.asList(MinecraftServer.func_71276_C().func_71203_ab().func_72369_d());
    
    for(int j = players.size() - 1; j >= 0; j--) {
      PlayerSettingsManager.PlayerSettingKeeper p = players.get(j);
      if(onlinePlayers.contains(p.getUsername()) && p.getServer() != null) Gender.packetHandler.sendTo(new FMLProxyPacket(prepareServerPacket(p), References.channel), player);
    }
  }
  
  private static PacketBuffer prepareServerPacket(PlayerSettingsManager.PlayerSettingKeeper k)
  {
    PacketBuffer pb = new PacketBuffer(Unpooled.buffer());
    String username = k.getUsername();
    final PlayerSettingsManager.PlayerSettingKeeper.PSObj psServer = k.getServer();
    final byte isFemale = psServer.isFemale();
    final byte isChild = psServer.isChild();
    final byte model = psServer.getModel();
    
    // The count comes from getBytes() rather than length(), so it matches the bytes written even
    // for characters that take several bytes. "Alex" gives 4 for the int (itself 4 bytes), then 4
    // name bytes and 3 setting bytes, 11 bytes in all.
    pb.writeInt(username.getBytes().length);
    pb.writeBytes(username.getBytes());
    
    pb.writeByte(isFemale);
    pb.writeByte(isChild);
    pb.writeByte(model);
    
    if(Gender.instance.getConfig().enableDebugMode) System.out.println("[Gender] Server sending packet to " + username + " with data: "
        +" Female " + isFemale+" " +" Child " + isChild + " "+ " Model " + model);
    
    return pb;
  }
  
  public static void sendClientPlayerInfo(boolean isFemale, boolean isChild, byte model)
  {
    // onServerPacket skips this name and uses the connection's own profile name instead.
    String username = Minecraft.func_71410_x().func_110432_I().func_111285_a();
    PacketBuffer pb = new PacketBuffer(Unpooled.buffer());
    pb.writeInt(username.getBytes().length);
    pb.writeBytes(username.getBytes());
    // writeBoolean writes a single byte, 1 or 0, so these line up with the readByte calls in
    // onServerPacket.
    pb.writeBoolean(isFemale);
    pb.writeBoolean(isChild);
    pb.writeByte(model);
    
    if(Gender.instance.getConfig().enableDebugMode) System.out.println("[Gender] Client sending packet: "
        +" Female " + isFemale+" " +" Child " + isChild + " "+ " Model " + model);
    
    Gender.packetHandler.sendToServer(new FMLProxyPacket(pb, References.channel));
  }
}
