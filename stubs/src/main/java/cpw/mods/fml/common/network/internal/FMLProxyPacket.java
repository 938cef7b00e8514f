// Stand-in for Forge Mod Loader (1.7.10 package; stubs/: the host the mods run in).
package cpw.mods.fml.common.network.internal;

import io.netty.buffer.ByteBuf;

public class FMLProxyPacket {
	private final ByteBuf payload;
	private final String channel;

	public FMLProxyPacket(ByteBuf payload, String channel) {
		this.payload = payload;
		this.channel = channel;
	}

	public ByteBuf payload() { return payload; }

	public String channel() { return channel; }

	/** The bytes that cross between the sides. */
	public byte[] bytes() {
		byte[] b = new byte[payload.readableBytes()];
		payload.getBytes(payload.readerIndex(), b);
		return b;
	}
}
