/*
 * Client-side setup and actions. preInit loads the settings file and the saved client list, adds
 * the hard-coded entries, registers the player and zombie renderers and the menu key, and puts
 * this object on the FML bus so onKey receives key events. onKey opens the player list screen,
 * onJoinSendMessage sends the local player's own settings to the server on the "Gender" channel,
 * and onHurt plays a hurt sound chosen by the settings shown for the hurt player. The static
 * fields are shared with the screens and set during construction and preInit.
 */
package net.norlator.gender.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Random;

import net.norlator.gender.common.Gender;
import net.norlator.gender.common.GenderCommon;
import net.norlator.gender.common.SpecialFew;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;

import org.lwjgl.input.Keyboard;

/**
 * The client proxy: the client's settings and player list, the renderers, the menu key, and the
 * messages the client sends the server.
 */
public class GenderClient extends GenderCommon {

	/**
	 * Set by the constructor; a later GenderClient replaces it.
	 */
	public static GenderClient instance;
	public static Settings config;
	public static ObjectPlayerClient me;

	public static final ResourceLocation hurtMale = new ResourceLocation("gender", "hurtM");
	public static final ResourceLocation hurtFemale = new ResourceLocation("gender", "hurtF");

	public static final ResourceLocation texFemaleC = new ResourceLocation("gender", "textures/entity/charfemalechild.png");
	public static final ResourceLocation texFemale = new ResourceLocation("gender", "textures/entity/charfemale.png");
	public static final ResourceLocation texMaleC = new ResourceLocation("gender", "textures/entity/charmalechild.png");
	public static final ResourceLocation texMale = new ResourceLocation("minecraft", "textures/entity/steve.png");
	public static final ResourceLocation texFemaleZC = new ResourceLocation("gender", "textures/entity/zombiefemalechild.png");
	public static final ResourceLocation texFemaleZ = new ResourceLocation("gender", "textures/entity/zombiefemale.png");
	public static final ResourceLocation texMaleZC = new ResourceLocation("gender", "textures/entity/zombiemalechild.png");
	public static final ResourceLocation texMaleZ = new ResourceLocation("minecraft", "textures/entity/zombie/zombie.png");

	/**
	 * Defaults to G and is shown under the gender key category.
	 */
	private final KeyBinding keyMenu = new KeyBinding("key.menu", Keyboard.KEY_G, "key.categories.gender");
	private final Random rand = new Random();

	public GenderClient() {
		instance = this;
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// The parent preInit runs first; the directory used below comes from Gender.instance.
		super.preInit(event);
		config = new Settings(Gender.instance.getDir(), "gendersettings.txt");
		config.loadList();
		// The saved list is loaded before SpecialFew adds its hard-coded entries.
		new ManagerPlayerClient().loadClientList();
		SpecialFew.hardCodeClientObjectsOnce();
		RenderingRegistry.registerEntityRenderingHandler(EntityPlayer.class, new RenderPlayerGender());
		RenderingRegistry.registerEntityRenderingHandler(EntityZombie.class, new RenderZombieGender(new ModelZombieGender(), 0.5F));
		ClientRegistry.registerKeyBinding(keyMenu);
		// Without this registration onKey would never be called.
		FMLCommonHandler.instance().bus().register(this);
	}

	/** Opens the player list when the key is pressed outside of any screen. */
	@SubscribeEvent
	public void onKey(InputEvent.KeyInputEvent event) {
		Minecraft mc = Minecraft.func_71410_x();
		// Opens only when no screen is open and the bound key is down, so pressing G inside
		// another screen does nothing here.
		if (mc.field_71462_r == null && Keyboard.isKeyDown(keyMenu.func_151463_i())) {
			mc.func_147108_a(new GuiGenderList(this));
		}
	}

	/** The same rule as the zombie's texture: by entity id, never when zombie genders are off. */
	public boolean isZombieFemale(int entityId) {
		// IEEEremainder rounds the quotient to the nearest integer, so the result lies in -4..4.
		// For example, 11 gives 3 (female), 12 gives 12 - 16 = -4 (male), and 4 has quotient 0.5,
		// which rounds to 0 and gives 4 (female). Ids of 0 or below are never female.
		return entityId > 0 && Math.IEEEremainder(entityId, 8) > 2;
	}

	public static String clientUsername() {
		// The name of the current session, not of any in-world entity.
		return Minecraft.func_71410_x().func_110432_I().func_111285_a();
	}

	/** Only the client's own entities play the sound, not a server's player object. */
	public static boolean preventDouble(PlaySoundAtEntityEvent event) {
		return !(event.entity instanceof EntityPlayerMP);
	}

	/** Sends the local player's own settings to the server: the username, then "F|M:C|A". */
	public static void onJoinSendMessage() {
		// getOrCreate gives an entry even when the local name has none. The model is not sent. For
		// "Ann" as a female adult the buffer is int 3, "Ann", int 3, "F:A". Both strings use the
		// platform's default charset.
		ObjectPlayerClient own = ManagerPlayerClient.instance.getOrCreate(clientUsername());
		byte[] username = clientUsername().getBytes();
		byte[] msg = ((own.isClientFemale() ? "F" : "M") + ":" + (own.isClientChild() ? "C" : "A")).getBytes();
		ByteBuf buf = Unpooled.buffer();
		buf.writeInt(username.length);
		buf.writeBytes(username);
		buf.writeInt(msg.length);
		buf.writeBytes(msg);
		Gender.packetHandler.sendToServer(new FMLProxyPacket(buf, "Gender"));
	}

	@Override
	public void onHurt(EntityPlayer entity) {
		// b[0] picks the female sound and b[1] raises the pitch.
		boolean[] b = ManagerPlayerClient.instance.getShownValues(entity.getDisplayName());
		// The difference of two floats in [0,1) times 0.2 gives 0.8 to 1.2 around 1.0, and a child
		// adds 0.3, giving 1.1 to 1.5.
		float pitch = (rand.nextFloat() - rand.nextFloat()) * 0.2F + 1.0F + (b[1] ? 0.3F : 0F);
		Minecraft.func_71410_x().func_147118_V().func_147682_a(new PlayerSound(b[0] ? hurtFemale : hurtMale, 1.0F, pitch, entity));
	}
}
