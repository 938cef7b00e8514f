/*
 * Client-side proxy, which decides how each player is shown and reacts to key, sound and chat
 * events. preInit builds the two client-side managers, registers the menu key and subscribes this
 * object to both event buses. The shown gender, age and model of a name come from the server's
 * values in ManagerInfoTemp first, then the local list in ManagerInfoClient, then References'
 * defaults, and each is gated by a Config switch. The event handlers and the render hooks
 * elsewhere read these shown values, so a change to the lookup order changes sounds, chat markers
 * and textures together.
 */
package net.norlaTor.Gender.client;

import java.util.ArrayList;
import java.util.Random;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;

import net.norlaTor.Gender.common.Common;
import net.norlaTor.Gender.common.Config;
import net.norlaTor.Gender.common.Gender;
import net.norlaTor.Gender.common.PlayerInfo;
import net.norlaTor.Gender.util.References;
import net.norlaTor.Gender.util.SpecialFew;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;

import org.lwjgl.input.Keyboard;

/**
 * The client's proxy: the client and server lists, the textures, what each player is shown as, the
 * menu key, and the gendered hurt sound and chat marker.
 */
public class Client extends Common {

	/**
	 * Sound locations in the mod's domain; onSoundAtEntity wraps one of them in a PlayerSound in
	 * place of the vanilla hurt sound.
	 */
	public static final ResourceLocation hurtMale = new ResourceLocation("gender", "hurtM");
	public static final ResourceLocation hurtFemale = new ResourceLocation("gender", "hurtF");

	/**
	 * Texture locations that the render hooks return: the player textures by gender and age, the
	 * zombie ones by gender and age. The male zombie entry points to the vanilla zombie texture.
	 */
	public static final ResourceLocation texFemaleC = new ResourceLocation("gender", "textures/entity/charfemalechild.png");
	public static final ResourceLocation texFemale = new ResourceLocation("gender", "textures/entity/charfemale.png");
	public static final ResourceLocation texMaleC = new ResourceLocation("gender", "textures/entity/charmalechild.png");
	public static final ResourceLocation texFemaleZC = new ResourceLocation("gender", "textures/entity/zombiefemalechild.png");
	public static final ResourceLocation texFemaleZ = new ResourceLocation("gender", "textures/entity/zombiefemale.png");
	public static final ResourceLocation texMaleZC = new ResourceLocation("gender", "textures/entity/zombiemalechild.png");
	public static final ResourceLocation texMaleZ = new ResourceLocation("minecraft", "textures/entity/zombie/zombie.png");

	/**
	 * Defaults to G, LWJGL key code 34, which is the code the job tests press to open the menu.
	 */
	private final KeyBinding keyMenu = new KeyBinding("key.menu", Keyboard.KEY_G, "key.categories.gender");
	private final Random rand = new Random();
	/**
	 * Each sign is wrapped in a colour code and RESET, so the text after the name keeps its own
	 * formatting; the male one prints as §3♂§r.
	 */
	private final String charM = EnumChatFormatting.DARK_AQUA + "\u2642" + EnumChatFormatting.RESET;
	private final String charF = EnumChatFormatting.DARK_PURPLE + "\u2640" + EnumChatFormatting.RESET;

	@Override
	public void preInit() {
		new ManagerInfoClient();
		new ManagerInfoTemp();
		SpecialFew.hardCodeClientObjectsOnce();
		// The key must be registered before onKey can read its current code, so a key the player
		// rebinds still opens the menu.
		ClientRegistry.registerKeyBinding(keyMenu);
		// KeyInputEvent comes on the FML bus, the sound and chat events on Forge's.
		FMLCommonHandler.instance().bus().register(this);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/** The server's value where there is one, else the client list's, else the default. */
	private static PlayerInfo shown(String username) {
		// Both lookups ignore case, so "ann" finds an entry stored as "Ann".
		PlayerInfo temp = ManagerInfoTemp.instance.getIfExists(username);
		return temp != null ? temp : ManagerInfoClient.instance.getIfExists(username);
	}

	public static boolean getShownGender(String username) {
		PlayerInfo i = shown(username);
		// Disabled genders force false for every player. Otherwise a name with no entry anywhere
		// gets References.defaultGender.
		return Gender.instance.config.enablePlayerGenders && (i != null ? i.isFemale() : References.defaultGender);
	}

	public static boolean getShownAge(String username) {
		PlayerInfo i = shown(username);
		return Gender.instance.config.enablePlayerChildren && (i != null ? i.isChild() : References.defaultAge);
	}

	public static byte getShownModel(String username) {
		PlayerInfo i = shown(username);
		// && binds tighter than ?:, so either disabled genders or a missing entry gives
		// defaultModelSize. The tests expect 2 for an unknown name.
		return Gender.instance.config.enablePlayerGenders && i != null ? i.getModel() : (byte) References.defaultModelSize;
	}

	//Opens the gender menu when the key is pressed outside of any screen
	@SubscribeEvent
	public void onKey(InputEvent.KeyInputEvent event) {
		Minecraft mc = Minecraft.func_71410_x();
		// isKeyDown checks the key's current code, so the menu key opens only while no screen is
		// open.
		if (mc.field_71462_r == null && Keyboard.isKeyDown(keyMenu.func_151463_i())) {
			mc.func_147108_a(new GuiGenderList());
		}
	}

	//A player's hurt sound by their shown gender, higher for a child
	@SubscribeEvent
	public void onSoundAtEntity(PlaySoundAtEntityEvent e) {
		Config config = Gender.instance.config;
		// EntityPlayerMP is excluded so only client-side player entities are handled, and both the
		// sound switch and the gender switch must be on.
		if (!(e.entity instanceof EntityPlayer) || e.entity instanceof EntityPlayerMP || !config.enablePlayerGenderSounds || !config.enablePlayerGenders) return;
		if (e.name != null && e.name.equalsIgnoreCase("game.player.hurt")) {
			EntityPlayer player = (EntityPlayer) e.entity;
			// The difference of two nextFloat values lies in (-1, 1), so the base pitch is in
			// (0.8, 1.2). A shown child adds 0.3, giving (1.1, 1.5).
			float pitch = (rand.nextFloat() - rand.nextFloat()) * 0.2F + 1.0F + (getShownAge(player.getDisplayName()) ? 0.3F : 0F);
			Minecraft.func_71410_x().func_147118_V().func_147682_a(new PlayerSound(getShownGender(player.getDisplayName()) ? hurtFemale : hurtMale, 1.0F, pitch, player));
			// Cancelling drops the vanilla hurt sound, so the tests hear one plain sound with the
			// option off and only the gendered one with it on.
			e.setCanceled(true);
		}
	}

	//The gender's sign after the name of a player in chat
	@SubscribeEvent
	public void onChat(ClientChatReceivedEvent event) {
		String s = event.message.func_150254_d();
		String s2 = event.message.func_150260_c();
		// Only lines whose plain text starts with "<" and contains ">" are treated as player chat.
		// Any other line, such as "[Gender] a>b< is not online.", passes through whole.
		if (!Gender.instance.config.enablePlayerGenders || !Gender.instance.config.enableChatColors || !s2.startsWith("<") || !s2.contains(">")) return;
		// The original message is cancelled here and a rebuilt copy is printed below, so every
		// line past this check is shown exactly once.
		event.setCanceled(true);
		// The name is the text between the first "<" and the next ">": "<Player> 2 > 1" gives
		// "Player".
		String username = s2.split("<")[1].split(">")[0];
		ArrayList<String> players = new ArrayList<String>();
		for (Object o : Minecraft.func_71410_x().field_71441_e.field_73010_i)
			players.add(((EntityPlayer) o).getDisplayName());
		// The sign is added only when the name exactly matches the display name of a player in the
		// loaded world (List.contains is case-sensitive); otherwise the name is kept bare.
		String fin = "<" + username + (players.contains(username) ? (getShownGender(username) ? charF : charM) : "") + ">";
		// The rest is cut from the formatted text after its first ">", so "<Player> 2 > 1" keeps "
		// 2 > 1" and any colours it carried.
		fin = fin.concat(s.substring(s.indexOf(">") + 1));
		Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText(fin));
	}
}
