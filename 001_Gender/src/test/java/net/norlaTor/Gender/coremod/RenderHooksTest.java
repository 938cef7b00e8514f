/*
 * Builds a bare client world, installs the Client proxy and runs Gender's preInit, then sets Ann's
 * entry in the client list and checks what RenderHooks returns for her and for zombies. The last
 * test runs the class transformer on built-up class shapes, lists which hook each patched method
 * calls, and loads one patched class to call it.
 */
package net.norlaTor.Gender.coremod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.Callable;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Session;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.main.GameSide;
import net.minecraft.client.main.HostRun;
import net.minecraft.client.main.TargetClasses;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.norlaTor.Gender.client.Client;
import net.norlaTor.Gender.client.ManagerInfoClient;
import net.norlaTor.Gender.client.ManagerInfoTemp;
import net.norlaTor.Gender.common.Gender;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What the patched game classes get from RenderHooks, the transformer that patches them, and the shown values they rest on. */
class RenderHooksTest {
	@TempDir
	File dir;
	EntityOtherPlayerMP ann;

	@BeforeEach
	void start() {
		new GameSide(true, dir, dir, "Player");
		Minecraft mc = new Minecraft(new Session("Player"));
		mc.field_71441_e = new WorldClient();
		mc.field_71439_g = new EntityClientPlayerMP(mc.field_71441_e, new GameProfile(null, "Player"));
		// The proxy is set before preInit because preInit ends by calling proxy.preInit, which
		// builds the client managers the hooks read.
		Gender.proxy = new Client();
		Gender.instance = new Gender();
		Gender.instance.preInit(new FMLPreInitializationEvent(dir, "gender"));
		ann = new EntityOtherPlayerMP(mc.field_71441_e, new GameProfile(UUID.randomUUID(), "Ann"));
	}

	/**
	 * Ann is stored with model 1 and without saving, so each test starts from the entry it sets.
	 */
	private void ann(boolean female, boolean child) { ManagerInfoClient.instance.add("Ann", female, child, (byte) 1, false); }

	private String scale() throws Exception {
		// The flag is reset in finally, so a failing hook cannot leave it on for later tests.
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
	void shownValuesTakeTheServersThenTheClientListsThenTheDefaults() {
		// With no entry, the defaults show a male of model 2.
		assertFalse(Client.getShownGender("Ann"));
		assertEquals(2, Client.getShownModel("Ann"));
		ann(true, false);
		// The client entry is found although the case differs.
		assertTrue(Client.getShownGender("ann"));
		assertEquals(1, Client.getShownModel("Ann"));
		// A server value overrides the client list.
		ManagerInfoTemp.instance.add("Ann", false, true, (byte) 0, false);
		assertFalse(Client.getShownGender("Ann"));
		assertTrue(Client.getShownAge("Ann"));
		// With children disabled, the age shows false even though the server entry says child.
		Gender.instance.config.enablePlayerChildren = false;
		assertFalse(Client.getShownAge("Ann"));
	}

	@Test
	void femaleAdultAndChild() throws Exception {
		ann(true, false);
		assertSame(Client.texFemale, RenderHooks.getPlayerTexture(ann));
		assertEquals(0x3F153F, RenderHooks.getChatColor1(ann));
		assertEquals(0xFF55FF, RenderHooks.getChatColor2(ann));
		// A female adult is drawn slightly smaller than a male adult, whose scale below is 1.0; a
		// female child is smaller again.
		assertEquals("[gl] glScalef 0.936 0.936 0.936", scale());
		ann(true, true);
		assertSame(Client.texFemaleC, RenderHooks.getPlayerTexture(ann));
		assertEquals(13, RenderHooks.getNameHeight(ann));
		assertEquals("[gl] glScalef 0.829546 0.829546 0.829546", scale());
	}

	@Test
	void maleAndNameColoursOff() throws Exception {
		ann(false, false);
		// A male adult keeps the entity's own skin texture; only the female and child cases swap
		// it.
		assertSame(ann.func_110306_p(), RenderHooks.getPlayerTexture(ann));
		assertEquals(0x55FFFF, RenderHooks.getChatColor2(ann));
		assertEquals("[gl] glScalef 1.0 1.0 1.0", scale());
		ann(false, true);
		assertSame(Client.texMaleC, RenderHooks.getPlayerTexture(ann));
		assertEquals(10, RenderHooks.getNameHeight(ann));
		Gender.instance.config.enableNameColors = false;
		// With name colours off, the first colour falls back to the fixed value expected here,
		// whatever the gender.
		assertEquals(0x20FFFFFF, RenderHooks.getChatColor1(ann));
	}

	@Test
	void zombieTextureById() {
		// The texture depends on the zombie's entity id: 11 gives the female textures and 12 the
		// male child one. A villager zombie gets the vanilla villager texture instead.
		EntityZombie z = new EntityZombie(null);
		z.func_145769_d(11);
		assertSame(Client.texFemaleZ, RenderHooks.getZombieTexture(null, z));
		z.child = true;
		assertSame(Client.texFemaleZC, RenderHooks.getZombieTexture(null, z));
		z.func_145769_d(12);
		assertSame(Client.texMaleZC, RenderHooks.getZombieTexture(null, z));
		z.villager = true;
		assertEquals("minecraft:textures/entity/zombie/zombie_villager.png", RenderHooks.getZombieTexture(null, z).toString());
	}

	@Test
	void femaleZombiePartsOnlyWithTheFemaleTexture() throws Exception {
		final ModelBiped model = new ModelBiped(0F);
		RenderHooks.init(model);
		final EntityZombie z = new EntityZombie(null), pig = new EntityPigZombie(null);
		z.func_145769_d(11);
		pig.func_145769_d(11);
		Callable<Void> render = new Callable<Void>() {
			public Void call() {
				RenderHooks.render(model, z, 0F);
				RenderHooks.render(model, pig, 0F);
				return null;
			}
		};
		// Two pieces means exactly one "[model] 20,20" line: the plain zombie with id 11 draws the
		// extra parts, and the pig zombie with the same id draws none.
		assertEquals(2, HostRun.printed(render).split("\\[model\\] 20,20").length, "the female zombie alone");
		z.villager = true;
		// A villager zombie no longer has the female texture, so nothing extra is drawn.
		assertEquals("", HostRun.printed(render));
	}

	@Test
	void transformerPatchesEachTarget() throws Exception {
		GenderClassTransformer t = new GenderClassTransformer();
		String hooks = "net/norlaTor/Gender/coremod/RenderHooks";
		// Each shaped class carries only the listed methods. calls names, for each method, the
		// RenderHooks methods it calls after transforming, so the lists show which hook is put
		// where.
		byte[] model = TargetClasses.shaped("bhg", new String[] { "<init>", "(FFII)V" }, new String[] { "a", "(FFFFFFLqn;)V" },
				new String[] { "a", "(Lqn;FFFFFF)V" });
		assertEquals("[<init>:init, a:setRotations, a:render]", TargetClasses.calls(t.transform("bhg", "", model), hooks).toString());
		byte[] label = TargetClasses.shaped("net/minecraft/client/renderer/entity/Render",
				new String[] { "func_147906_a", "(Lnet/minecraft/entity/Entity;Ljava/lang/String;DDDI)V", "16" });
		assertEquals("[func_147906_a:getNameHeight, func_147906_a:getChatColor1, func_147906_a:getChatColor2]",
				TargetClasses.calls(t.transform("net.minecraft.client.renderer.entity.Render", "", label), hooks).toString());
		byte[] zombie = TargetClasses.shaped("net/minecraft/client/renderer/entity/RenderZombie",
				new String[] { "getEntityTexture", "(Lnet/minecraft/entity/monster/EntityZombie;)Lnet/minecraft/util/ResourceLocation;" });
		assertEquals("[getEntityTexture:getZombieTexture]",
				TargetClasses.calls(t.transform("net.minecraft.client.renderer.entity.RenderZombie", "", zombie), hooks).toString());
		byte[] player = t.transform("net.minecraft.client.renderer.entity.RenderPlayer", "", TargetClasses.shaped(
				"net/minecraft/client/renderer/entity/RenderPlayer", new String[] { "<init>", "()V" },
				new String[] { "getEntityTexture", "(Lnet/minecraft/client/entity/AbstractClientPlayer;)Lnet/minecraft/util/ResourceLocation;" },
				new String[] { "preRenderCallback", "(Lnet/minecraft/client/entity/AbstractClientPlayer;F)V" }));
		assertEquals("[getEntityTexture:getPlayerTexture, preRenderCallback:playerPreRenderCallback]", TargetClasses.calls(player, hooks).toString());
		ann(true, false);
		// Loading the patched renderer and calling getEntityTexture confirms the hook works at run
		// time, returning Ann's female texture.
		Class<?> renderer = TargetClasses.define(player, getClass().getClassLoader());
		Object texture = renderer.getMethod("getEntityTexture", net.minecraft.client.entity.AbstractClientPlayer.class).invoke(renderer.newInstance(), ann);
		assertSame(Client.texFemale, texture);
	}
}
