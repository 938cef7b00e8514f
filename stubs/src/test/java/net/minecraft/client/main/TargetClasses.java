package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

/** Test helper for the class transformers: class bytes shaped as their targets, and what the patched ones call. */
public class TargetClasses {
	/**
	 * A class with the given methods ({name, descriptor[, local]}), each doing nothing but return; a
	 * descriptor taking a UUID first makes a static method, a local the body of a name label that keeps its
	 * height there.
	 */
	public static byte[] shaped(String name, String[]... methods) {
		ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
		cw.visit(Opcodes.V1_6, Opcodes.ACC_PUBLIC, name, null, "java/lang/Object", null);
		for (String[] m : methods) {
			boolean isStatic = m[1].startsWith("(Ljava/util/UUID;");
			MethodVisitor mv = cw.visitMethod(Opcodes.ACC_PUBLIC | (isStatic ? Opcodes.ACC_STATIC : 0), m[0], m[1], null, null);
			mv.visitCode();
			if (m[0].equals("<init>")) {
				mv.visitVarInsn(Opcodes.ALOAD, 0);
				mv.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/Object", "<init>", "()V", false);
			}
			if (m.length > 2) { // a name label: height 0 into the local, then the two colours and the -10 offset
				mv.visitInsn(Opcodes.ICONST_0);
				mv.visitVarInsn(Opcodes.ISTORE, Integer.parseInt(m[2]));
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

	/** The methods of owner that each method of the class calls, as "method:called". */
	public static List<String> calls(byte[] bytes, String owner) {
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, 0);
		List<String> calls = new ArrayList<String>();
		for (MethodNode m : node.methods)
			for (AbstractInsnNode i = m.instructions.getFirst(); i != null; i = i.getNext())
				if (i instanceof MethodInsnNode && ((MethodInsnNode) i).owner.equals(owner))
					calls.add(m.name + ":" + ((MethodInsnNode) i).name);
		return calls;
	}

	/** Loads the class bytes beside the caller's classes. */
	public static Class<?> define(final byte[] bytes, ClassLoader parent) {
		return new ClassLoader(parent) {
			Class<?> load() { return defineClass(null, bytes, 0, bytes.length); }
		}.load();
	}
}
