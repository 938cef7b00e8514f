/*
 * Client-side proxy. At pre-init it loads clientlist.txt from the mod's data directory. At
 * post-init it adds fixed entries for two names, sets up the local user's keeper, rewrites the
 * list, and registers a key binding whose presses show a GuiList. It relies on Gender.preInit
 * setting the data directory before it calls proxy.preInit.
 */
package net.norlaTor.Gender.client;

import net.norlaTor.Gender.Gender;
import net.norlaTor.Gender.common.Common;
import net.norlaTor.Gender.common.PlayerSettingsManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Keyboard;

public class Client extends Common {

	public static final ResourceLocation hurtMale = new ResourceLocation("gender","hurtM");
	public static final ResourceLocation hurtFemale = new ResourceLocation("gender","hurtF");
	/**
	 * This binding is registered only in postInit, so it is not known to the game before then.
	 */
	private final KeyBinding keyMenu = new KeyBinding("key.menu",Keyboard.KEY_G,"key.categories.gender");
	
	/**
	 * The names ending in C go with the child textures and those with Z go with the zombie ones.
	 * The two adult male entries point at the game's own files under the minecraft domain.
	 */
	public static final ResourceLocation texFemaleC = new ResourceLocation("gender","textures/entity/charfemalechild.png");
	public static final ResourceLocation texFemale = new ResourceLocation("gender","textures/entity/charfemale.png");
	public static final ResourceLocation texMaleC = new ResourceLocation("gender","textures/entity/charmalechild.png");
	public static final ResourceLocation texMale = new ResourceLocation("minecraft", "textures/entity/steve.png");
	public static final ResourceLocation texFemaleZC = new ResourceLocation("gender","textures/entity/zombiefemalechild.png");
	public static final ResourceLocation texFemaleZ = new ResourceLocation("gender","textures/entity/zombiefemale.png");
	public static final ResourceLocation texMaleZC = new ResourceLocation("gender","textures/entity/zombiemalechild.png");
	public static final ResourceLocation texMaleZ = new ResourceLocation("minecraft","textures/entity/zombie/zombie.png");
	
	/**
	 * Keeper for the local user's own name; it is null until postInit assigns it.
	 */
	public static PlayerSettingsManager.PlayerSettingKeeper me;

	@Override
	public void preInit() {
		// Reading here creates a keeper with client settings for each valid line, so those keepers
		// exist before postInit runs.
		Gender.listclient = new FlatListClient(Gender.instance.getDir(),"clientlist.txt");
		Gender.listclient.readList();
	}

	@Override
	public void postInit() {
		// After the side, the arguments follow FlatListClient.doReadEachLine: female, child and
		// model.
		PlayerSettingsManager.getInstance().getOrCreate("PlayerAlpha").setOrCreateForSideWithSettings(PlayerSettingsManager.HC, (byte)1, (byte)-1, (byte)2);
		PlayerSettingsManager.getInstance().getOrCreate("PlayerBeta").setOrCreateForSideWithSettings(PlayerSettingsManager.HC, (byte)0, (byte)-1, (byte)-1);
		// The save that follows rewrites clientlist.txt from every keeper that holds client
		// settings, so the file also keeps what this call set up for the local user.
		me = PlayerSettingsManager.getInstance().getOrCreateForClientWithDefaultSettings(Minecraft.func_71410_x().func_110432_I().func_111285_a());
		Gender.listclient.saveList();
		ClientRegistry.registerKeyBinding(keyMenu);
		// Registering this object lets onKey receive key input events.
		FMLCommonHandler.instance().bus().register(this);
	}	
	
		//Opens the gender menu when the key is pressed outside of any screen
		@SubscribeEvent
		public void onKey(InputEvent.KeyInputEvent event){
			Minecraft mc = Minecraft.func_71410_x();
			if(mc.field_71462_r != null)return;
			if(Keyboard.isKeyDown(keyMenu.func_151463_i())){
					mc.func_147108_a(new GuiList());
			}
		}
	}
