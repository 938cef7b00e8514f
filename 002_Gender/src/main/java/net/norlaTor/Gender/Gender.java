package net.norlaTor.Gender;

import java.io.File;

import net.norlaTor.Gender.client.FlatListClient;
import net.norlaTor.Gender.common.CommandListenerGender;
import net.norlaTor.Gender.common.Common;
import net.norlaTor.Gender.common.EventHandler;
import net.norlaTor.Gender.common.FlatListServer;
import net.norlaTor.Gender.common.PacketHandler;
import net.norlaTor.Gender.common.PlayerSettingsManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.FMLEventChannel;
import net.minecraftforge.fml.common.network.NetworkRegistry;

@Mod(modid = References.modid, name = References.name, version = References.version, acceptedMinecraftVersions = References.expectedMCVersion)
public class Gender {

	//The mod iteself!
	@Mod.Instance(value = References.modid)
	public static Gender instance;
	//The dummy class we are calling function on
	@SidedProxy(clientSide = "net.norlaTor.Gender.client.Client", serverSide = "net.norlaTor.Gender.common.Common")
	public static Common proxy;
	//Our data directory
	private static File dir;
	public static FlatListServer listserver;
	public static FlatListClient listclient;
	public static FMLEventChannel packetHandler;

	private Config config;

	//Before initialization
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		//Setup our data directory
		dir = new File(event.getModConfigurationDirectory().getAbsolutePath()
				+ "/" + References.name + "/");
		// Runs a network request before the directory and config exist.
		checkVersion();
		// dir is the per-mod subfolder that holds the list files. gender.cfg is created one level
		// up, directly in the configuration directory.
		if (!dir.exists())
			dir.mkdirs();
		//Create our configuration
		config = new Config(event.getModConfigurationDirectory());
		//And the player manager
		new PlayerSettingsManager();
		//Register the event
		MinecraftForge.EVENT_BUS.register(new EventHandler());
		// Registers this object on the FML bus, which onPlayerLogin needs to receive
		// PlayerLoggedInEvent.
		FMLCommonHandler.instance().bus().register(this);
		// Must follow directory creation, because the client proxy reads clientlist.txt from
		// getDir() here.
		proxy.preInit();
	}

	//At initialization
	@Mod.EventHandler
	public void onInit(FMLInitializationEvent event) {
		proxy.onInit();
	}

	//After initialization
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		packetHandler = NetworkRegistry.INSTANCE
				.newEventDrivenChannel(References.channel);
		packetHandler.register(new PacketHandler());
		proxy.postInit();
	}

	@Mod.EventHandler
	public void serverLoad(FMLServerStartingEvent event) {
		// A new server list object is built on every server start.
		listserver = new FlatListServer(dir, "serverlist.txt");
		listserver.readList();
		event.registerServerCommand(new CommandListenerGender());
	}

	@SubscribeEvent
	public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent e) {
		// The joining player receives the data first. After that, that player's own settings are
		// broadcast, but only if a keeper with server settings exists. On a player's own game the
		// keepers also hold the client's lists, whose entries may have none.
		PacketHandler.sendFromServerToPlayer((EntityPlayerMP) e.player);
		PlayerSettingsManager.PlayerSettingKeeper keeper = PlayerSettingsManager.get(e.player.getDisplayNameString());
		if (keeper != null && keeper.getServer() != null) {
			PacketHandler.sendFromServerBroadcastOne(keeper);
		}
	}

	//Get the directory
	public File getDir() {
		return dir;
	}

	//Get the configuration :D
	public Config getConfig() {
		return config;
	}

	private void checkVersion() {
		System.out.println("[Gender] Running version "+References.version);
		String modversionUpToDate = UpdateChecker.executePost(true, References.prefix, "https://updates.example/mods/gender/v");
		// A reply containing "html" is treated as an error page, and References.latest then keeps
		// its current value.
		if(modversionUpToDate != null && !modversionUpToDate.contains("html")){
			System.out.println(References.prefix +"Latest version of Gender: "+modversionUpToDate+"    (http://gender.example/)");
			References.latest = modversionUpToDate;
		}
	}
}
