// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.client.network;

import net.minecraft.network.INetHandler;

public class NetHandlerPlayClient implements INetHandler {
}
