// Stand-in for the game and Forge at run time (stubs/: the host the mods run in): one side, the
// dedicated server or the client, in its own class loader. It loads the mod as FML does, carries
// chat, commands and packets to the other side, and runs the client's input lines.
package net.minecraft.client.main;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.jar.JarFile;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.FMLEventChannel;
import cpw.mods.fml.common.network.NetworkRegistry;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Session;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;
import org.lwjgl.input.Keyboard;

public class GameSide implements BiFunction<String, Object, Object> {
	/** The side this class loader holds. */
	public static GameSide current;
	/** True while the host renders an entity: GL11 calls are printed. */
	public static boolean rendering;
	/** True while the host draws a frame nobody asked to see. */
	public static boolean quiet;
	/** The mouse: where the last click was, and whether it is still to be handled. */
	public static int mouseX, mouseY;
	public static boolean clicked;

	public final boolean client;
	public final File gameDir;
	private final File modPath;
	private final String username;
	private BiFunction<String, Object, Object> peer;
	private final World serverWorld = new World(false);

	public GameSide(boolean client, File gameDir, File modPath, String username) {
		this.client = client;
		this.gameDir = gameDir;
		this.modPath = modPath;
		this.username = username;
		current = this;
		gameDir.mkdirs();
	}

	public static void print(String line) { System.out.println(line); }

	/** Prints a line of what is drawn, unless the frame is not shown. */
	public static void drawn(String line) {
		if (!quiet) print(line);
	}

	public static void report(Throwable t) { t.printStackTrace(System.out); }

	public static void invoke(Method m, Object target, Object... args) {
		try {
			m.setAccessible(true);
			m.invoke(target, args);
		} catch (InvocationTargetException e) {
			report(e.getCause());
		} catch (IllegalAccessException e) {
			report(e);
		}
	}

	/** The element's annotation whose class name ends with suffix (either FML package), or null. */
	public static Annotation annotation(AnnotatedElement e, String suffix) {
		for (Annotation a : e.getAnnotations())
			if (a.annotationType().getName().endsWith(suffix)) return a;
		return null;
	}

	public static boolean annotated(AnnotatedElement e, String suffix) { return annotation(e, suffix) != null; }

	/** False for what @SideOnly keeps to the other side. */
	public static boolean onThisSide(AnnotatedElement e) {
		Annotation a = annotation(e, ".SideOnly");
		return a == null || String.valueOf(value(a, "value")).equals(current.client ? "CLIENT" : "SERVER");
	}

	private static Object value(Annotation a, String name) {
		try {
			return a.annotationType().getMethod(name).invoke(a);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Object apply(String action, Object arg) {
		current = this;
		try {
			if (action.equals("peer")) peer = (BiFunction<String, Object, Object>) arg;
			else if (client) clientAction(action, arg);
			else serverAction(action, arg);
		} catch (Throwable t) {
			report(t);
		}
		return null;
	}

	// ---- loading the mod, as FML does ----

	private void loadMod() throws Exception {
		File config = new File(gameDir, "config");
		config.mkdirs();
		ClassLoader loader = getClass().getClassLoader();
		for (String name : classNames(modPath)) {
			// Every class in the mod is loaded, though not initialized, so that its annotations
			// can be read; FML instead finds @Mod classes by reading the class files.
			Class<?> c = Class.forName(name, false, loader);
			Annotation mod = annotation(c, "fml.common.Mod");
			if (mod == null) continue;
			Object instance = c.getDeclaredConstructor().newInstance();
			for (Field f : c.getDeclaredFields()) {
				f.setAccessible(true);
				Annotation proxy = annotation(f, ".SidedProxy");
				// Each @Instance field gets this mod's own instance, whatever the annotation's
				// value. In FML, a value names another mod, and that mod's instance is injected.
				if (annotated(f, "Mod$Instance")) f.set(null, instance);
				if (proxy != null)
					f.set(null, Class.forName((String) value(proxy, client ? "clientSide" : "serverSide"), true, loader)
							.getDeclaredConstructor().newInstance());
			}
			fire(c, instance, new FMLPreInitializationEvent(config, (String) value(mod, "modid")));
			fire(c, instance, new FMLInitializationEvent());
			fire(c, instance, new FMLPostInitializationEvent());
			// Only the server side fires this, right after post-init. FML fires it whenever a
			// server starts, so a client that opens a single-player world gets it too.
			if (!client) fire(c, instance, new FMLServerStartingEvent());
		}
	}

	private static void fire(Class<?> c, Object instance, Object event) {
		for (Method m : c.getDeclaredMethods())
			if (annotated(m, "Mod$EventHandler") && m.getParameterTypes().length == 1 && m.getParameterTypes()[0].isInstance(event))
				invoke(m, Modifier.isStatic(m.getModifiers()) ? null : instance, event);
	}

	private static List<String> classNames(File path) throws Exception {
		List<String> names = new ArrayList<String>();
		if (path.isDirectory()) collect(path, "", names);
		else try (JarFile jar = new JarFile(path)) {
			for (Enumeration<java.util.jar.JarEntry> e = jar.entries(); e.hasMoreElements();) {
				String n = e.nextElement().getName();
				if (n.endsWith(".class")) names.add(n.substring(0, n.length() - 6).replace('/', '.'));
			}
		}
		return names;
	}

	private static void collect(File dir, String prefix, List<String> names) {
		for (File f : dir.listFiles()) {
			if (f.isDirectory()) collect(f, prefix + f.getName() + ".", names);
			else if (f.getName().endsWith(".class")) names.add(prefix + f.getName().substring(0, f.getName().length() - 6));
		}
	}

	private static GameProfile profile(String name) {
		return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
	}

	private static void postPacket(String channel, Object handler, byte[] bytes, boolean toServer) {
		FMLEventChannel c = NetworkRegistry.channels.get(channel);
		if (c == null) return;
		FMLProxyPacket packet = new FMLProxyPacket(Unpooled.wrappedBuffer(bytes), channel);
		c.bus.post(toServer ? new FMLNetworkEvent.ServerCustomPacketEvent((NetHandlerPlayServer) handler, packet)
				: new FMLNetworkEvent.ClientCustomPacketEvent((NetHandlerPlayClient) handler, packet));
	}

	// ---- the dedicated server ----

	public List<EntityPlayerMP> players() { return MinecraftServer.func_71276_C().func_71203_ab().field_72404_b; }

	private void serverAction(String action, Object arg) throws Exception {
		MinecraftServer server = MinecraftServer.func_71276_C();
		if (action.equals("start")) {
			new DedicatedServer();
			loadMod();
		} else if (action.equals("login")) {
			EntityPlayerMP player = new EntityPlayerMP(serverWorld, profile((String) arg));
			players().add(player);
			FMLCommonHandler.BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		} else if (action.equals("op")) {
			server.func_71203_ab().ops.add(((String) arg).toLowerCase());
		} else if (action.equals("console")) {
			server.func_71187_D().func_71556_a(server, (String) arg);
		} else if (action.equals("chat")) {
			String[] a = (String[]) arg;
			EntityPlayerMP player = server.func_71203_ab().func_152612_a(a[0]);
			// Plain chat is broadcast without Forge's ServerChatEvent, so server handlers can
			// neither see, change nor cancel it.
			if (player == null) print("[server] no player " + a[0]);
			else if (a[1].startsWith("/")) server.func_71187_D().func_71556_a(player, a[1]);
			else server.func_71203_ab().func_148539_a(new ChatComponentText("<" + player.func_70005_c_() + "> " + a[1]));
		} else if (action.equals("packet")) {
			Object[] a = (Object[]) arg;
			EntityPlayerMP player = server.func_71203_ab().func_152612_a((String) a[0]);
			if (player != null) postPacket((String) a[1], player.field_71135_a, (byte[]) a[2], true);
		}
	}

	/** A message for a player: the local player's client shows it, the others' are printed. */
	public void sendChat(EntityPlayerMP player, String text) {
		if (player.func_70005_c_().equals(username)) peer.apply("chat", text);
		else print("[chat " + player.func_70005_c_() + "] " + text);
	}

	public void sendToPlayer(EntityPlayerMP player, String channel, byte[] bytes) {
		if (player.func_70005_c_().equals(username)) peer.apply("packet", new Object[] { channel, bytes });
		else print("[packet " + player.func_70005_c_() + "] " + channel + " " + bytes.length + " bytes");
	}

	// ---- the client ----

	public void sendToServer(String channel, byte[] bytes) { peer.apply("packet", new Object[] { username, channel, bytes }); }

	public void sendChatToServer(String line) { peer.apply("chat", new String[] { username, line }); }

	private void clientAction(String action, Object arg) throws Exception {
		Minecraft mc = Minecraft.func_71410_x();
		GuiScreen screen = mc == null ? null : mc.field_71462_r;
		String a = (String) (arg instanceof String ? arg : "");
		if (action.equals("start")) {
			new Minecraft(new Session(username));
			loadMod();
		} else if (action.equals("connect")) {
			mc.field_71441_e = new WorldClient();
			mc.field_71439_g = new EntityClientPlayerMP(mc.field_71441_e, profile(username));
			join(mc.field_71439_g);
		} else if (action.equals("join")) {
			join(new EntityOtherPlayerMP(mc.field_71441_e, profile(a)));
		} else if (action.equals("chat")) {
			ClientChatReceivedEvent e = new ClientChatReceivedEvent(new ChatComponentText(a));
			if (!MinecraftForge.EVENT_BUS.post(e) && e.message != null) print("[chat] " + e.message.func_150254_d());
		} else if (action.equals("packet")) {
			Object[] p = (Object[]) arg;
			postPacket((String) p[0], new NetHandlerPlayClient(), (byte[]) p[1], false);
		} else if (action.equals("say")) {
			mc.field_71439_g.func_71165_d(a);
		} else if (action.equals("key")) {
			if (screen != null) screen.hostKey((char) 0, Integer.parseInt(a.trim()));
			else {
				Keyboard.down = Integer.parseInt(a.trim());
				FMLCommonHandler.BUS.post(new InputEvent.KeyInputEvent());
				Keyboard.down = -1;
			}
		} else if (action.equals("type")) {
			for (char c : a.toCharArray()) if (screen != null) screen.hostKey(c, 0);
		} else if (action.equals("click")) {
			String[] xy = a.trim().split(" +");
			mouseX = Integer.parseInt(xy[0]);
			mouseY = Integer.parseInt(xy[1]);
			clicked = true;
			if (screen != null) screen.func_146274_d();
		} else if (action.equals("screen")) {
			if (screen == null) print("[screen] none");
			else screen.func_73863_a(mouseX, mouseY, 0F);
		} else if (action.equals("render")) {
			Entity e = player(a);
			if (e == null) print("[render] no player " + a);
			else render(e);
		} else if (action.equals("zombie")) {
			String[] w = a.trim().split(" +");
			List<String> flags = java.util.Arrays.asList(w);
			EntityZombie z = flags.contains("pig") ? new EntityPigZombie(mc.field_71441_e) : new EntityZombie(mc.field_71441_e);
			z.func_145769_d(Integer.parseInt(w[0]));
			z.child = flags.contains("child");
			z.villager = flags.contains("villager");
			render(z);
		} else if (action.equals("hurt")) {
			Entity e = player(a);
			PlaySoundAtEntityEvent ev = new PlaySoundAtEntityEvent(e, "game.player.hurt", 1.0F, 1.0F);
			if (e != null && !MinecraftForge.EVENT_BUS.post(ev) && ev.name != null)
				print("[sound] minecraft:" + ev.name + " " + ev.newVolume + " " + ev.newPitch + " " + e.field_70165_t + "," + e.field_70163_u + "," + e.field_70161_v);
		}
		frame(mc);
	}

	private void join(EntityPlayer p) {
		World w = Minecraft.func_71410_x().field_71441_e;
		w.field_73010_i.add(p);
		w.field_72996_f.add(p);
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(p, w));
	}

	private static Entity player(String name) {
		for (Object o : Minecraft.func_71410_x().field_71441_e.field_73010_i)
			if (((EntityPlayer) o).func_70005_c_().equals(name)) return (Entity) o;
		return null;
	}

	private static void render(Entity e) {
		rendering = true;
		try {
			RenderManager.field_78727_a.func_147940_a(e, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
		} finally {
			rendering = false;
		}
	}

	/** A tick and a frame of the open screen, as the game runs them after each input, not shown. */
	private static void frame(Minecraft mc) {
		if (mc == null || mc.field_71462_r == null) {
			clicked = false;
			return;
		}
		quiet = true;
		try {
			mc.field_71462_r.func_73876_c();
			if (mc.field_71462_r != null) mc.field_71462_r.func_73863_a(mouseX, mouseY, 0F);
		} finally {
			quiet = false;
			clicked = false;
		}
	}
}
