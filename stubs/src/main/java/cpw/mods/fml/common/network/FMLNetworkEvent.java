// Stand-in for Forge Mod Loader (1.7.10 package; stubs/: the host the mods run in).
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import net.minecraft.network.INetHandler;

public class FMLNetworkEvent extends Event {
	public final INetHandler handler;

	public FMLNetworkEvent(INetHandler handler) { this.handler = handler; }

	public static class CustomPacketEvent extends FMLNetworkEvent {
		public final FMLProxyPacket packet;

		public CustomPacketEvent(INetHandler handler, FMLProxyPacket packet) {
			super(handler);
			this.packet = packet;
		}
	}

	public static class ServerCustomPacketEvent extends CustomPacketEvent {
		public ServerCustomPacketEvent(INetHandler handler, FMLProxyPacket packet) { super(handler, packet); }
	}

	public static class ClientCustomPacketEvent extends CustomPacketEvent {
		public ClientCustomPacketEvent(INetHandler handler, FMLProxyPacket packet) { super(handler, packet); }
	}
}
