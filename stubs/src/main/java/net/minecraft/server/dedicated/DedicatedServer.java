// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.server.dedicated;

import net.minecraft.server.MinecraftServer;

public class DedicatedServer extends MinecraftServer {
}
