/*
 * Forge mod entry point. Pre-init logs the version and the reply of a remote version check, makes
 * sure a Gender folder exists in the config directory, and hands off to the sided proxy. Post-init
 * runs the proxy hook, registers the event listeners, and opens the Gender network channel with
 * its packet handler. Server start passes the running server to the proxy. The static debug flag
 * and log prefix are used across the other classes.
 */
package net.norlator.gender.common;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.FMLEventChannel;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;

@IFMLLoadingPlugin.TransformerExclusions(value = { "net.norlator.gender.core" })
@Mod(modid = "Gender", name = "Gender", version = Gender.version)

public class Gender
{
	public static final String version = "B1.3.0";
	// Global debug switch, loaded from the client settings file. It controls stack traces and
	// packet logging.
	public static boolean modedebug = false;
	private MinecraftServer server;

	@Mod.Instance("Gender")
	public static Gender instance;
	// Forge injects the client or the server class depending on the running side, so calls through
	// proxy reach whichever one is loaded.
	@SidedProxy(clientSide = "net.norlator.gender.client.GenderClient", serverSide = "net.norlator.gender.common.GenderCommon")
	public static GenderCommon proxy;
	public static String prefix = "[Gender] ";
	private static File dir;
	public static FMLEventChannel packetHandler;

	@Mod.EventHandler
	public static void preInit(FMLPreInitializationEvent event)
	{
		checkVersion();
		// Stored statically so that getDir, an instance method, can return it. mkdirs also creates
		// any missing parent folders.
		dir = new File(event.getModConfigurationDirectory().getAbsolutePath() + "/Gender/");
		if (!dir.exists())
		{
			dir.mkdirs();
		}

		Gender.proxy.preInit(event);
	}

	@Mod.EventHandler
	protected void postInit(FMLPostInitializationEvent event)
	{
		proxy.postInit();
		// The channel field is assigned only here, so it stays null until post-init has run.
		// Sending packets requires this step to have completed.
		MinecraftForge.EVENT_BUS.register(new EventHandler());
		packetHandler = NetworkRegistry.INSTANCE.newEventDrivenChannel("Gender");
        packetHandler.register(new PacketHandler());
	}

	@Mod.EventHandler
	protected void serverStart(FMLServerStartingEvent event)
	{
		proxy.initServer(MinecraftServer.func_71276_C());
	}
	
	public File getDir()
	{
		return dir;
	}

	// A reply that contains the text html, such as an error page, is not printed. A failed request
	// returns null, and only executePost's message appears.
	private static void checkVersion()
	{
		System.out.println(prefix + " Running version " + version);
		String modversionUpToDate = executePost("http://updates.example/Forge/gender");
		if (modversionUpToDate != null && !modversionUpToDate.contains("html"))
		{
			System.out.println(Gender.prefix + "Latest version of Gender for ModLoader: " + modversionUpToDate);
		}
	}

	// Sends a POST with no body and five-second connect and read timeouts, then joins the response
	// lines without separators, so lines a and b give ab. Any failure, including a timeout or an
	// HTTP error status, returns null. The finally block disconnects in every case.
	private static String executePost(String targetURL)
	{
		HttpURLConnection conn = null;
		try
		{
			URL url = new URL(targetURL);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("Content-Language", "en-US");
			conn.setUseCaches(false);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			// Get Response
			InputStream is = conn.getInputStream();
			BufferedReader rd = new BufferedReader(new InputStreamReader(is));
			String line;
			StringBuffer response = new StringBuffer();
			while ((line = rd.readLine()) != null)
			{
				response.append(line);
			}
			rd.close();
			return response.toString();
		} catch (Exception e)
		{
			System.out.println(Gender.prefix + "Could not reach the internet");
			return null;
		} finally
		{
			if (conn != null)
			{
				conn.disconnect();
			}
		}
	}
}
