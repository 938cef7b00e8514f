/*
 * Server-side proxy, and the declared type that the client proxy is also assigned to. Pre-init
 * creates the hard-coded player table. Server start sets up the server singleton, loads the saved
 * player list, and registers the gender command when the command manager is a CommandHandler.
 * postInit and onHurt do nothing here.
 */
package net.norlator.gender.common;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.norlator.gender.server.GenderServer;
import net.norlator.gender.server.HandlerServerCommand;
import net.norlator.gender.server.ManagerPlayerServer;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

public class GenderCommon
{
	public void preInit(FMLPreInitializationEvent event)
	{
		//server and client
		new SpecialFew();
	}

	public void postInit()
	{
	}
	
	public void initServer(MinecraftServer server)
	{
		new GenderServer();
		System.out.println("[GenderServer] Command handler registered!");
		new ManagerPlayerServer();
		ManagerPlayerServer.instance.loadServerList();
		ICommandManager manager = server.func_71187_D();
		if (manager instanceof CommandHandler)
		{
		CommandHandler handler = (CommandHandler) manager;
		handler.func_71560_a(new HandlerServerCommand());
		}
	}

	public void onHurt(EntityPlayer entity)
	{
	}
}
