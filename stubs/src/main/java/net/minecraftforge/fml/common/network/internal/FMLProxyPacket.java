// Stand-in for Forge Mod Loader (1.8 package, built on the 1.7.10 one; stubs/: the host the mods run in).
package net.minecraftforge.fml.common.network.internal;

public class FMLProxyPacket extends cpw.mods.fml.common.network.internal.FMLProxyPacket {
	public FMLProxyPacket(io.netty.buffer.ByteBuf payload, String channel) { super(payload, channel); }
}
