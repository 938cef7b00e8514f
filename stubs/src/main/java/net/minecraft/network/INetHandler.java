// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.network;

public interface INetHandler {
}
