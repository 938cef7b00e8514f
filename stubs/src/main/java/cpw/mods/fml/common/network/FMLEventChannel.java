// Stand-in for Forge Mod Loader (1.7.10 package; stubs/: the host the mods run in).
// A channel carries its packets between the sides as bytes, through the host.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import net.minecraft.client.main.GameSide;
import net.minecraft.entity.player.EntityPlayerMP;

public class FMLEventChannel {
	public final String name;
	public final EventBus bus = new EventBus();

	public FMLEventChannel(String name) { this.name = name; }

	public void register(Object handler) { bus.register(handler); }

	public void sendToServer(FMLProxyPacket packet) { GameSide.current.sendToServer(name, packet.bytes()); }

	public void sendToAll(FMLProxyPacket packet) {
		for (EntityPlayerMP p : GameSide.current.players()) sendTo(packet, p);
	}

	public void sendTo(FMLProxyPacket packet, EntityPlayerMP player) { GameSide.current.sendToPlayer(player, name, packet.bytes()); }
}
