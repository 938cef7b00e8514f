/*
 * Starts the mod for tests that call its code directly: a client Minecraft with player "Player", a
 * world and a player entity, then Gender's proxy and instance, and preInit run on the given
 * directory. keeper then fills one settings layer of one name, so a test can build the exact layer
 * stack it needs.
 */
package net.norlaTor.Gender;

import java.io.File;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Session;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.main.GameSide;
import net.minecraft.client.multiplayer.WorldClient;
import net.norlaTor.Gender.common.Common;
import net.norlaTor.Gender.common.PlayerSettingsManager;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/** Test helper: the mod started on a client side in this class loader, for tests of its rules. */
public class InProcessAccess {
	public static Minecraft start(File dir) {
		new GameSide(true, dir, dir, "Player");
		Minecraft mc = new Minecraft(new Session("Player"));
		mc.field_71441_e = new WorldClient();
		// The profile has a null id; only the name "Player" is given.
		mc.field_71439_g = new EntityClientPlayerMP(mc.field_71441_e, new GameProfile(null, "Player"));
		Gender.proxy = new Common();
		Gender.instance = new Gender();
		Gender.instance.preInit(new FMLPreInitializationEvent(dir, "gender"));
		// Cleared after preInit, so the only keepers a test sees are the ones it creates through
		// keeper.
		PlayerSettingsManager.getKeepers().clear();
		return mc;
	}

	/**
	 * getOrCreate means repeated calls for one name reach the same keeper, and each call sets only
	 * the layer named by side. The int arguments are narrowed to bytes.
	 */
	public static PlayerSettingsManager.PlayerSettingKeeper keeper(String name, byte side, int female, int child, int model) {
		PlayerSettingsManager.PlayerSettingKeeper k = PlayerSettingsManager.getInstance().getOrCreate(name);
		k.setOrCreateForSideWithSettings(side, (byte) female, (byte) child, (byte) model);
		return k;
	}
}
