// Stand-in for Forge Mod Loader (1.7.10 package; stubs/: the host the mods run in).
package cpw.mods.fml.common.network.internal;

import io.netty.buffer.ByteBuf;

public class FMLProxyPacket {
	private final ByteBuf payload;

	public FMLProxyPacket(ByteBuf payload, String channel) { this.payload = payload; }

	public ByteBuf payload() { return payload; }

	/** The bytes that cross between the sides. */
	public byte[] bytes() {
		byte[] b = new byte[payload.readableBytes()];
		payload.getBytes(payload.readerIndex(), b);
		return b;
	}
}
