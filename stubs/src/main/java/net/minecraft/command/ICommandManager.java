// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.command;

import java.util.Map;

public interface ICommandManager {
	int func_71556_a(ICommandSender sender, String line);

	Map func_71555_a();
}
