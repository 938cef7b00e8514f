/*
 * Mod entry point. preInit makes the mod's folder, loads the config, opens the network channel,
 * subscribes to login events and then hands over to the proxy. Each server start builds the
 * server's player list and registers the /gender command. At each login the joining player gets
 * the server's list, and the joiner's stored entry is broadcast when there is one.
 */
package net.norlaTor.Gender.common;

import java.io.File;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.FMLEventChannel;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.norlaTor.Gender.util.CommandListenerGender;
import net.norlaTor.Gender.util.PacketHandler;
import net.norlaTor.Gender.util.References;
import net.minecraft.entity.player.EntityPlayerMP;

@Mod(modid = References.modid, name = References.name, version = References.version)
public class Gender {

	@Mod.Instance(References.modid)
	public static Gender instance;
	@SidedProxy(clientSide = "net.norlaTor.Gender.client.Client", serverSide = "net.norlaTor.Gender.common.Common")
	public static Common proxy;
	public static FMLEventChannel packetHandler;

	public Config config;
	//The mod's own folder in the configuration folder, for its list files
	private File dir;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// ManagerInfoServer takes this folder through getDir, so it must exist before a server
		// starts. gender.cfg itself goes in the parent configuration folder, beside this folder.
		dir = new File(event.getModConfigurationDirectory(), References.name);
		dir.mkdirs();
		config = new Config(event.getModConfigurationDirectory());
		// The channel is ready before proxy.preInit runs, so client code can send packets from
		// then on.
		packetHandler = NetworkRegistry.INSTANCE.newEventDrivenChannel(References.channel);
		packetHandler.register(new PacketHandler());
		// PlayerLoggedInEvent comes on the FML bus.
		FMLCommonHandler.instance().bus().register(this);
		// Runs last, so the client proxy sees the config and the channel already set.
		proxy.preInit();
	}

	@Mod.EventHandler
	public void serverStart(FMLServerStartingEvent event) {
		// A new list on each server start; its constructor replaces ManagerInfoServer.instance and
		// reads serverlist.txt again.
		new ManagerInfoServer();
		event.registerServerCommand(new CommandListenerGender());
	}

	//The joining player gets the server's list, then the others get the joiner's stored settings
	@SubscribeEvent
	public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		// The event's player is cast to the server-side type.
		PacketHandler.sendFromServerToPlayer((EntityPlayerMP) event.player);
		PlayerInfo i = ManagerInfoServer.instance.getIfExists(event.player.func_70005_c_());
		// A player with no stored entry is not broadcast.
		if (i != null) PacketHandler.sendFromServerBroadcastOne(i);
	}

	public File getDir() {
		return dir;
	}
}
