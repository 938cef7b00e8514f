// Stand-in for Forge Mod Loader (1.8 package, built on the 1.7.10 one; stubs/: the host the mods run in).
package net.minecraftforge.fml.common.network;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;

public class FMLNetworkEvent<T extends INetHandler> extends cpw.mods.fml.common.network.FMLNetworkEvent<T> {
	public FMLNetworkEvent(T handler) { super(handler); }

	/**
	 * Extends the 1.7.10 event rather than this class, so it is not an FMLNetworkEvent here,
	 * unlike Forge's.
	 */
	public static class ServerCustomPacketEvent extends cpw.mods.fml.common.network.FMLNetworkEvent.ServerCustomPacketEvent {
		public ServerCustomPacketEvent(NetHandlerPlayServer handler, FMLProxyPacket packet) { super(handler, packet); }
	}

	public static class ClientCustomPacketEvent extends cpw.mods.fml.common.network.FMLNetworkEvent.ClientCustomPacketEvent {
		public ClientCustomPacketEvent(NetHandlerPlayClient handler, FMLProxyPacket packet) { super(handler, packet); }
	}
}
