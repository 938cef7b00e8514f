// Stand-in for Forge Mod Loader (1.7.10 package; stubs/: the host the mods run in).
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;

public class FMLNetworkEvent<T extends INetHandler> extends Event {
	public final T handler;

	public FMLNetworkEvent(T handler) { this.handler = handler; }

	/**
	 * Unlike FML's event, this stub's CustomPacketEvent has no reply field, so a handler cannot
	 * answer through it.
	 */
	public static class CustomPacketEvent<S extends INetHandler> extends FMLNetworkEvent<S> {
		public final FMLProxyPacket packet;

		public CustomPacketEvent(S handler, FMLProxyPacket packet) {
			super(handler);
			this.packet = packet;
		}
	}

	public static class ServerCustomPacketEvent extends CustomPacketEvent<NetHandlerPlayServer> {
		public ServerCustomPacketEvent(NetHandlerPlayServer handler, FMLProxyPacket packet) { super(handler, packet); }
	}

	public static class ClientCustomPacketEvent extends CustomPacketEvent<NetHandlerPlayClient> {
		public ClientCustomPacketEvent(NetHandlerPlayClient handler, FMLProxyPacket packet) { super(handler, packet); }
	}
}
