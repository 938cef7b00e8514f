// Stand-in for Forge Mod Loader (1.7.10 package; stubs/: the host the mods run in).
package cpw.mods.fml.common.event;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {
	public MinecraftServer getServer() { return MinecraftServer.func_71276_C(); }

	public void registerServerCommand(ICommand command) { ((CommandHandler) getServer().func_71187_D()).func_71560_a(command); }
}
