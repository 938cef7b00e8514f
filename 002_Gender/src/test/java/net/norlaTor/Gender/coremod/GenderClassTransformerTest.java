package net.norlaTor.Gender.coremod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.norlaTor.Gender.InProcessAccess;
import net.norlaTor.Gender.client.Client;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

/** The transformer run on class bytes shaped as each of its targets. */
class GenderClassTransformerTest {
	private final GenderClassTransformer transformer = new GenderClassTransformer();

	/** A class with the given methods ({name, descriptor[, "label"]}), each doing nothing but return. */
	private static byte[] shaped(String name, String[]... methods) {
		ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
		cw.visit(Opcodes.V1_6, Opcodes.ACC_PUBLIC, name, null, "java/lang/Object", null);
		for (String[] m : methods) {
			boolean init = m[0].equals("<init>"), isStatic = m[1].startsWith("(Ljava/util/UUID;");
			MethodVisitor mv = cw.visitMethod(Opcodes.ACC_PUBLIC | (isStatic ? Opcodes.ACC_STATIC : 0), m[0], m[1], null, null);
			mv.visitCode();
			if (init) {
				mv.visitVarInsn(Opcodes.ALOAD, 0);
				mv.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/Object", "<init>", "()V", false);
			}
			if (m.length > 2) { // a name label: height 0 into slot 17, then the two colours and the -10 offset
				mv.visitInsn(Opcodes.ICONST_0);
				mv.visitVarInsn(Opcodes.ISTORE, 17);
				mv.visitLdcInsn(553648127);
				mv.visitInsn(Opcodes.ICONST_M1);
				mv.visitIntInsn(Opcodes.BIPUSH, -10);
				mv.visitInsn(Opcodes.POP2);
				mv.visitInsn(Opcodes.POP);
			}
			if (m[1].endsWith(")V")) mv.visitInsn(Opcodes.RETURN);
			else {
				mv.visitInsn(Opcodes.ACONST_NULL);
				mv.visitInsn(Opcodes.ARETURN);
			}
			mv.visitMaxs(0, 0);
			mv.visitEnd();
		}
		cw.visitEnd();
		return cw.toByteArray();
	}

	/** The RenderHooks methods each method of the class calls, as "method:hook". */
	private static List<String> hooks(byte[] bytes) {
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, 0);
		List<String> calls = new ArrayList<String>();
		for (MethodNode m : node.methods)
			for (AbstractInsnNode i = m.instructions.getFirst(); i != null; i = i.getNext())
				if (i instanceof MethodInsnNode && ((MethodInsnNode) i).owner.equals("net/norlaTor/Gender/coremod/RenderHooks"))
					calls.add(m.name + ":" + ((MethodInsnNode) i).name);
		return calls;
	}

	@Test
	void modelBipedCallsInitRotationsAndRender() {
		byte[] bytes = shaped("net/minecraft/client/model/ModelBiped", new String[] { "<init>", "(FFII)V" },
				new String[] { "setRotationAngles", "(FFFFFFLnet/minecraft/entity/Entity;)V" },
				new String[] { "render", "(Lnet/minecraft/entity/Entity;FFFFFF)V" }, new String[] { "render", "(F)V" });
		assertEquals("[<init>:init, setRotationAngles:setRotations, render:render]",
				hooks(transformer.transform("net.minecraft.client.model.ModelBiped", "", bytes)).toString());
		assertTrue(CoreWatcher.wasCoreCalled() && CoreWatcher.wasPatchCalled());
		byte[] obf = shaped("ccl", new String[] { "a", "(FFFFFFLwv;)V" });
		assertEquals("[a:setRotations]", hooks(transformer.transform("ccl", "", obf)).toString());
	}

	@Test
	void renderersCallTheirHooks() {
		byte[] player = shaped("net/minecraft/client/renderer/entity/RenderPlayer",
				new String[] { "preRenderCallback", "(Lnet/minecraft/client/entity/AbstractClientPlayer;F)V" });
		assertEquals("[preRenderCallback:playerPreRenderCallback]",
				hooks(transformer.transform("net.minecraft.client.renderer.entity.RenderPlayer", "", player)).toString());
		byte[] zombie = shaped("net/minecraft/client/renderer/entity/RenderZombie",
				new String[] { "func_180578_a", "(Lnet/minecraft/entity/monster/EntityZombie;)Lnet/minecraft/util/ResourceLocation;" });
		assertEquals("[func_180578_a:getZombieTexture]",
				hooks(transformer.transform("net.minecraft.client.renderer.entity.RenderZombie", "", zombie)).toString());
		byte[] render = shaped("net/minecraft/client/renderer/entity/Render",
				new String[] { "renderLivingLabel", "(Lnet/minecraft/entity/Entity;Ljava/lang/String;DDDI)V", "label" });
		assertEquals("[renderLivingLabel:getNameHeight, renderLivingLabel:getChatColor1, renderLivingLabel:getChatColor2]",
				hooks(transformer.transform("net.minecraft.client.renderer.entity.Render", "", render)).toString());
		byte[] other = shaped("net/minecraft/client/Other", new String[] { "render", "(F)V" });
		assertSame(other, transformer.transform("net.minecraft.client.Other", "", other));
	}

	@Test
	void defaultSkinRunsThroughRenderHooks(@TempDir File dir) throws Exception {
		InProcessAccess.start(dir);
		final byte[] bytes = transformer.transform("net.minecraft.client.resources.DefaultPlayerSkin", "", shaped(
				"net/minecraft/client/resources/DefaultPlayerSkin", new String[] { "getDefaultSkin", "(Ljava/util/UUID;)Lnet/minecraft/util/ResourceLocation;" }));
		Class<?> skin = new ClassLoader(getClass().getClassLoader()) {
			Class<?> load() { return defineClass(null, bytes, 0, bytes.length); }
		}.load();
		assertSame(Client.texMale, skin.getMethod("getDefaultSkin", UUID.class).invoke(null, UUID.randomUUID()));
	}
}
