/*
 * Feeds GenderClassTransformer class bytes built by TargetClasses.shaped to look like each target.
 * Each result is reduced to its list of calls into RenderHooks, written as "method:hook". One case
 * defines the transformed DefaultPlayerSkin in the test's class loader and calls it. Another
 * checks that a class it does not target comes back as the very same array.
 */
package net.norlaTor.Gender.coremod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.main.TargetClasses;
import net.norlaTor.Gender.InProcessAccess;
import net.norlaTor.Gender.client.Client;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The transformer run on class bytes shaped as each of its targets. */
class GenderClassTransformerTest {
	private final GenderClassTransformer transformer = new GenderClassTransformer();

	/**
	 * Lists the calls in the bytes that go to the RenderHooks owner; the strings compared below
	 * come from here.
	 */
	private static List<String> hooks(byte[] bytes) { return TargetClasses.calls(bytes, "net/norlaTor/Gender/coremod/RenderHooks"); }

	@Test
	void modelBipedCallsInitRotationsAndRender() {
		// Four methods are shaped, but only three hooks are expected: render(F)V gets none, only
		// the render taking an entity and six floats.
		byte[] bytes = TargetClasses.shaped("net/minecraft/client/model/ModelBiped", new String[] { "<init>", "(FFII)V" },
				new String[] { "setRotationAngles", "(FFFFFFLnet/minecraft/entity/Entity;)V" },
				new String[] { "render", "(Lnet/minecraft/entity/Entity;FFFFFF)V" }, new String[] { "render", "(F)V" });
		assertEquals("[<init>:init, setRotationAngles:setRotations, render:render]",
				hooks(transformer.transform("net.minecraft.client.model.ModelBiped", "", bytes)).toString());
		// The transform of ModelBiped must also set both CoreWatcher flags.
		assertTrue(CoreWatcher.wasCoreCalled() && CoreWatcher.wasPatchCalled());
		// The setRotations hook is also expected for class ccl's method a, whose descriptor is six
		// floats and a wv.
		byte[] obf = TargetClasses.shaped("ccl", new String[] { "a", "(FFFFFFLwv;)V" });
		assertEquals("[a:setRotations]", hooks(transformer.transform("ccl", "", obf)).toString());
	}

	@Test
	void renderersCallTheirHooks() {
		byte[] player = TargetClasses.shaped("net/minecraft/client/renderer/entity/RenderPlayer",
				new String[] { "preRenderCallback", "(Lnet/minecraft/client/entity/AbstractClientPlayer;F)V" });
		assertEquals("[preRenderCallback:playerPreRenderCallback]",
				hooks(transformer.transform("net.minecraft.client.renderer.entity.RenderPlayer", "", player)).toString());
		byte[] zombie = TargetClasses.shaped("net/minecraft/client/renderer/entity/RenderZombie",
				new String[] { "func_180578_a", "(Lnet/minecraft/entity/monster/EntityZombie;)Lnet/minecraft/util/ResourceLocation;" });
		assertEquals("[func_180578_a:getZombieTexture]",
				hooks(transformer.transform("net.minecraft.client.renderer.entity.RenderZombie", "", zombie)).toString());
		byte[] render = TargetClasses.shaped("net/minecraft/client/renderer/entity/Render",
				new String[] { "renderLivingLabel", "(Lnet/minecraft/entity/Entity;Ljava/lang/String;DDDI)V", "17" });
		// One method gets three hooks, in this order.
		assertEquals("[renderLivingLabel:getNameHeight, renderLivingLabel:getChatColor1, renderLivingLabel:getChatColor2]",
				hooks(transformer.transform("net.minecraft.client.renderer.entity.Render", "", render)).toString());
		byte[] other = TargetClasses.shaped("net/minecraft/client/Other", new String[] { "render", "(F)V" });
		// assertSame: a class that is not a target is returned as the same byte array, not a copy.
		assertSame(other, transformer.transform("net.minecraft.client.Other", "", other));
	}

	@Test
	void defaultSkinRunsThroughRenderHooks(@TempDir File dir) throws Exception {
		// The mod is started first so the hook called below has settings and textures to read.
		InProcessAccess.start(dir);
		byte[] bytes = transformer.transform("net.minecraft.client.resources.DefaultPlayerSkin", "", TargetClasses.shaped(
				"net/minecraft/client/resources/DefaultPlayerSkin", new String[] { "getDefaultSkin", "(Ljava/util/UUID;)Lnet/minecraft/util/ResourceLocation;" }));
		// Defined in the test's loader so that the static getDefaultSkin can be called by
		// reflection. A random UUID matches no player, so the male texture comes back.
		Class<?> skin = TargetClasses.define(bytes, getClass().getClassLoader());
		assertSame(Client.texMale, skin.getMethod("getDefaultSkin", UUID.class).invoke(null, UUID.randomUUID()));
	}
}
