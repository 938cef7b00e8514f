// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.server;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.client.main.GameSide;
import net.minecraft.util.IChatComponent;

public class MinecraftServer implements ICommandSender {
	private static MinecraftServer server;
	private final ServerConfigurationManager manager = new ServerConfigurationManager();
	private final ServerCommandManager commands = new ServerCommandManager();

	public MinecraftServer() { server = this; }

	public static MinecraftServer func_71276_C() { return server; }

	public ServerConfigurationManager func_71203_ab() { return manager; }

	public ICommandManager func_71187_D() { return commands; }

	public String[] func_71213_z() { return manager.func_72369_d(); }

	@Override
	public String func_70005_c_() { return "Server"; }

	/**
	 * Prints the text with its formatting codes; Minecraft logs the message's unformatted text
	 * instead.
	 */
	@Override
	public void func_145747_a(IChatComponent message) { GameSide.print("[server] " + message.func_150254_d()); }
}
