/*
 * Calls RenderHooks directly for a player "Ann" added to the client world and checks its results.
 * These are the texture by UUID, the name height, the two chat colours, and the scale printed as a
 * GL call. Zombie cases build EntityZombie objects with an entity id and child and villager flags,
 * and check the texture and which model parts are drawn. Each test sets Ann's client layer first,
 * and the config is reset afterwards because several tests switch its flags off.
 */
package net.norlaTor.Gender.coremod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.Callable;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.main.GameSide;
import net.minecraft.client.main.HostRun;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.norlaTor.Gender.Gender;
import net.norlaTor.Gender.InProcessAccess;
import net.norlaTor.Gender.client.Client;
import net.norlaTor.Gender.common.PlayerSettingsManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What the patched game classes get from RenderHooks for a player or zombie. */
class RenderHooksTest {
	@TempDir
	File dir;
	EntityOtherPlayerMP ann;

	@BeforeEach
	void start() {
		Minecraft mc = InProcessAccess.start(dir);
		// Ann is added to both world lists so that lookups through either one find her.
		ann = new EntityOtherPlayerMP(mc.field_71441_e, new GameProfile(UUID.randomUUID(), "Ann"));
		mc.field_71441_e.field_73010_i.add(ann);
		mc.field_71441_e.field_72996_f.add(ann);
		ann.field_70165_t = 50;
	}

	@AfterEach
	void reset() { Gender.instance.getConfig().defaults(); }

	/**
	 * Only female and child vary; the model stays 2 for every call.
	 */
	private void ann(int female, int child) { InProcessAccess.keeper("Ann", PlayerSettingsManager.CLIENT, female, child, 2); }

	/**
	 * The finally block turns GameSide.rendering off again even when the hook throws, so later
	 * tests do not run with it on.
	 */
	private String scale() throws Exception {
		GameSide.rendering = true;
		try {
			return HostRun.printed(new Callable<Void>() {
				public Void call() {
					RenderHooks.playerPreRenderCallback(ann, 0F);
					return null;
				}
			}).trim();
		} finally {
			GameSide.rendering = false;
		}
	}

	@Test
	void femaleAdult() throws Exception {
		ann(1, 0);
		// A second UUID object with the same value must give the same texture, while an unknown
		// random UUID falls back to the male texture.
		assertEquals(Client.texFemale, RenderHooks.getPlayerTexture(ann.func_146103_bH().getId()));
		assertEquals(Client.texFemale, RenderHooks.getPlayerTexture(UUID.fromString(ann.func_146103_bH().getId().toString())), "an equal id");
		assertEquals(Client.texMale, RenderHooks.getPlayerTexture(UUID.randomUUID()));
		assertEquals(3, RenderHooks.getNameHeight(ann));
		// Female adult colours: 4134207 is 0x3F153F and 16733695 is 0xFF55FF.
		assertEquals(4134207, RenderHooks.getChatColor1(ann));
		assertEquals(16733695, RenderHooks.getChatColor2(ann));
		assertEquals("[gl] glScalef 0.936 0.936 0.936", scale());
	}

	@Test
	void children() throws Exception {
		ann(1, 1);
		assertEquals(Client.texFemaleC, RenderHooks.getPlayerTexture(ann.func_146103_bH().getId()));
		// Children: name height 10 for a girl and 13 for a boy, against 3 for a female adult and 0
		// for a male adult.
		assertEquals(10, RenderHooks.getNameHeight(ann));
		assertEquals("[gl] glScalef 0.829546 0.829546 0.829546", scale());
		ann(0, 1);
		assertEquals(Client.texMaleC, RenderHooks.getPlayerTexture(ann.func_146103_bH().getId()));
		assertEquals(13, RenderHooks.getNameHeight(ann));
		Gender.instance.getConfig().enablePlayerGenders = false;
		// With player genders off, a male child scales to 0.786453, below the 0.829546 of a girl.
		assertEquals("[gl] glScalef 0.786453 0.786453 0.786453", scale());
	}

	@Test
	void maleAndNameColoursOff() throws Exception {
		ann(0, 0);
		assertEquals(0, RenderHooks.getNameHeight(ann));
		// Male colours are 0x153F3F and 0x55FFFF. With name colours off they become 553648127
		// (0x20FFFFFF) and -1.
		assertEquals(1392447, RenderHooks.getChatColor1(ann));
		assertEquals(5636095, RenderHooks.getChatColor2(ann));
		assertEquals("[gl] glScalef 1.0 1.0 1.0", scale());
		Gender.instance.getConfig().enableNameColors = false;
		assertEquals(553648127, RenderHooks.getChatColor1(ann));
		assertEquals(-1, RenderHooks.getChatColor2(ann));
	}

	/**
	 * The zombie has no world; only its id and the two flags matter to the hooks tested.
	 */
	private EntityZombie zombie(int id, boolean child, boolean villager) {
		EntityZombie z = new EntityZombie(null);
		z.func_145769_d(id);
		z.child = child;
		z.villager = villager;
		return z;
	}

	@Test
	void zombieTextureByIdAgeAndKind() {
		// Ids 11 and 4 give female textures (4 as a child) and id 12 gives male. A villager or pig
		// zombie keeps the vanilla texture even with id 11.
		assertEquals(Client.texFemaleZ, RenderHooks.getZombieTexture(null, zombie(11, false, false)));
		assertEquals(Client.texMaleZ, RenderHooks.getZombieTexture(null, zombie(12, false, false)));
		assertEquals(Client.texFemaleZC, RenderHooks.getZombieTexture(null, zombie(4, true, false)));
		assertEquals("minecraft:textures/entity/zombie/zombie_villager.png", RenderHooks.getZombieTexture(null, zombie(11, false, true)).toString());
		assertEquals("minecraft:textures/entity/zombie_pigman.png", RenderHooks.getZombieTexture(null, new EntityPigZombie(null)).toString());
		Gender.instance.getConfig().enableZombieGenders = false;
		// With zombie genders off, id 11 falls back to the male zombie texture.
		assertEquals(Client.texMaleZ, RenderHooks.getZombieTexture(null, zombie(11, false, false)));
	}

	@Test
	void femaleZombiePartsOnlyWithTheFemaleTexture() throws Exception {
		final ModelBiped model = new ModelBiped(0F);
		// init must run on the model before render can draw the extra parts.
		RenderHooks.init(model);
		final EntityZombie pig = new EntityPigZombie(null);
		pig.func_145769_d(11);
		Callable<Void> render = new Callable<Void>() {
			public Void call() {
				RenderHooks.render(model, zombie(11, false, false), 0F);
				RenderHooks.render(model, zombie(11, false, true), 0F);
				RenderHooks.render(model, pig, 0F);
				return null;
			}
		};
		// All three zombies have id 11, but exactly one "[model] 20,20" line appears: only the
		// plain one gets the female parts.
		assertEquals(2, HostRun.printed(render).split("\\[model\\] 20,20").length, "the female zombie alone");
	}
}
