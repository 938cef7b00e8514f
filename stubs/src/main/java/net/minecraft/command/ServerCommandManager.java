// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.command;

public class ServerCommandManager extends CommandHandler {
}
