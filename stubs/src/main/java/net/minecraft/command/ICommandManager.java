// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.command;

public interface ICommandManager {
	int func_71556_a(ICommandSender sender, String line);
}
