/*
 * Loaded as both the coremod loading plugin and the class transformer, it rewrites four client
 * classes as they load so that their methods call static hooks in RenderHooks. transform picks a
 * patch method by class name, matching either the short or the full name, and passes a flag that
 * selects the internal names used in descriptors. Each patch method reads the bytes into a
 * ClassNode tree, finds methods by name and descriptor, inserts or replaces instructions, and
 * writes the class back out. The model constructor patch must be in place for the model hooks,
 * which look up an entry keyed on the model instance, to find one.
 */
package net.norlaTor.Gender.coremod;

import java.util.Iterator;
import java.util.Map;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class GenderClassTransformer implements IClassTransformer, IFMLLoadingPlugin {

	/**
	 * Set by transform to a name string that depends on which variant of the target class matched
	 * ('e' or 'bipedBody'); the three zombie fields below are set the same way when the zombie
	 * renderer is patched.
	 */
	public static String bipedBody = "";
	public static String zombiePigmanTextures = "";
	public static String zombieVillagerTextures = "";
	public static String zombieTextures = "";

	@Override
	public String[] getASMTransformerClass() {
		// Names this same class as the only transformer, so one class serves as both loading
		// plugin and transformer.
		return new String[] { GenderClassTransformer.class.getName() };
	}

	/**
	 * No mod container, setup class or access transformer is supplied: these getters return null,
	 * and injectData ignores its map.
	 */
	@Override
	public String getModContainerClass() {
		return null;
	}

	@Override
	public String getSetupClass() {
		return null;
	}

	@Override
	public void injectData(Map<String, Object> data) {
	}

	@Override
	public String getAccessTransformerClass() {
		return null;
	}

	public byte[] transform(String className, String transformedName, byte[] basicClass) {
		if (className.equals("bhg")) {
			System.out.println("[Gender] Preparing models... " + className);
			bipedBody = "e";
			return this.patchModelBiped(basicClass, true);
		} else if (className.equals("net.minecraft.client.model.ModelBiped")) {
			System.out.println("[Gender] Preparing models... " + className);
			bipedBody = "bipedBody";
			return this.patchModelBiped(basicClass, false);
		} else if (className.equals("boh")) {
			System.out.println("[Gender] Preparing player renders... " + className);
			return this.patchRenderPlayer(basicClass, true);
		} else if (className.equals("net.minecraft.client.renderer.entity.RenderPlayer")) {
			System.out.println("[Gender] Preparing player renders... " + className);
			return this.patchRenderPlayer(basicClass, false);
		} else if (className.equals("bng")) {
			System.out.println("[Gender] Preparing renders... " + className);
			return this.patchRender(basicClass, true);
		} else if (className.equals("net.minecraft.client.renderer.entity.Render")) {
			System.out.println("[Gender] Preparing renders... " + className);
			return this.patchRender(basicClass, false);
		} else if (className.equals("box")) {
			System.out.println("[Gender] Preparing zombie renders... " + className);
			zombiePigmanTextures = "o";
			zombieVillagerTextures = "q";
			zombieTextures = "p";
			return this.patchRenderZombie(basicClass, true);
		} else if (className.equals("net.minecraft.client.renderer.entity.RenderZombie")) {
			System.out.println("[Gender] Preparing zombie renders... " + className);
			zombiePigmanTextures = "zombiePigmanTextures";
			zombieVillagerTextures = "zombieVillagerTextures";
			zombieTextures = "zombieTextures";
			return this.patchRenderZombie(basicClass, false);
		}

		return basicClass;

	}

	/**
	 * Adds three hook calls to the model class: RenderHooks.init at the end of the (FFII)V
	 * constructor, RenderHooks.setRotations at the end of setRotationAngles, and
	 * RenderHooks.render at the end of render. Each call is inserted before every RETURN in the
	 * method, so every exit path runs the hook.
	 */
	public byte[] patchModelBiped(byte[] bytes, boolean obfuscated) {

		// These internal names go into the descriptors used both to find the methods and to type
		// the hook calls; if they do not match the variant being patched, the lookups miss and the
		// methods stay unchanged.
		String modelBipedClass = obfuscated ? "bhg" : "net/minecraft/client/model/ModelBiped";
		String entityClass = obfuscated ? "qn" : "net/minecraft/entity/Entity";
		String modelRendererClass = obfuscated ? "bir" : "net/minecraft/client/model/ModelRenderer";
		String setRotationAngles = obfuscated ? "a" : "setRotationAngles";
		String render = obfuscated ? "a" : "render";

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		for (MethodNode m : classNode.methods) {
			// Only a constructor with exactly this descriptor gets init, and the entry init stores
			// is what setRotations and render look up later.
			if (m.name.equals("<init>") && m.desc.equals("(FFII)V")) {
				if(!obfuscated) System.out.println("[Gender] Inside constructor!");
				Iterator<AbstractInsnNode> iter = m.instructions.iterator();
				AbstractInsnNode currentNode = null;
				while (iter.hasNext()) {
					currentNode = iter.next();
					AbstractInsnNode finalReturn = null;
					// finalReturn is reset on each pass, so the block below runs once for every
					// RETURN and places the call just ahead of it, after the constructor's own
					// setup.
					if (currentNode.getOpcode() == Opcodes.RETURN) {
						finalReturn = currentNode;
					}
					if (finalReturn != null) {
						// Apply initializer
						InsnList toInject = new InsnList();
						toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));// Pass ModelBiped
						toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks", "init",
								"(L" + modelBipedClass + ";)V"));

						m.instructions.insertBefore(finalReturn, toInject);

					}
				}
				System.out.println("[Gender] Constructor Patched!");
			} else if (m.name.equals(setRotationAngles) && m.desc.equals("(FFFFFFL" + entityClass + ";)V")) {
				if(!obfuscated) System.out.println("[Gender] Inside setRotationAngles " + setRotationAngles + " method!");
				Iterator<AbstractInsnNode> iter = m.instructions.iterator();
				AbstractInsnNode currentNode = null;
				while (iter.hasNext()) {
					currentNode = iter.next();
					AbstractInsnNode finalReturn = null;
					if (currentNode.getOpcode() == Opcodes.RETURN) {
						finalReturn = currentNode;
					}
					if (finalReturn != null) {
						InsnList toInject = new InsnList();
						toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));// Pass ModelBiped
						toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks",
								"setRotations", "(L" + modelBipedClass + ";)V"));

						m.instructions.insertBefore(finalReturn, toInject);

					}
				}
				if(!obfuscated) System.out.println("[Gender] " + setRotationAngles + " Patched!");

			} else if (m.name.equals(render) && m.desc.equals("(L" + entityClass + ";FFFFFF)V")) {
				if(!obfuscated) System.out.println("[Gender] Inside render " + render + " method!");
				Iterator<AbstractInsnNode> iter = m.instructions.iterator();
				AbstractInsnNode currentNode = null;
				while (iter.hasNext()) {
					currentNode = iter.next();
					AbstractInsnNode finalReturn = null;
					if (currentNode.getOpcode() == Opcodes.RETURN) {
						finalReturn = currentNode;
					}
					if (finalReturn != null) {
						InsnList toInject = new InsnList();
						toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));// Pass ModelBiped
						toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));// Pass entity
						// Locals for this descriptor are 0 for this, 1 for the entity and 2 to 7
						// for the six floats, so FLOAD 7 passes the last float argument.
						toInject.add(new VarInsnNode(Opcodes.FLOAD, 7));// Pass scale
						toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks",
								"render", "(L" + modelBipedClass + ";L" + entityClass +  ";F)V"));

						m.instructions.insertBefore(finalReturn, toInject);

					}
				}
				if(!obfuscated) System.out.println("[Gender] " + render + " Patched!");
			}

		}

		// COMPUTE_FRAMES and COMPUTE_MAXS make ASM recompute stack map frames and the max stack
		// and locals, which the injected calls change.
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS);
		classNode.accept(writer);
		return writer.toByteArray();
	}

	/**
	 * Replaces the player texture method outright with a call to RenderHooks.getPlayerTexture, and
	 * appends RenderHooks.playerPreRenderCallback before each RETURN of preRenderCallback.
	 */
	public byte[] patchRenderPlayer(byte[] bytes, boolean obfuscated) {
		
	    String abstractClientPlayerClass = obfuscated ? "bkz" : "net/minecraft/client/entity/AbstractClientPlayer";
		String resourceLocationClass = obfuscated ? "bqo" : "net/minecraft/util/ResourceLocation";
	    String entityLivingBaseClass = obfuscated ? "rh" : "net/minecraft/entity/EntityLivingBase";
	    String getEntityTexture = obfuscated ? "a" : "getEntityTexture";
		String preRenderCallback = obfuscated ? "b" : "preRenderCallback";


		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		for (MethodNode m : classNode.methods) {
			if (m.name.equals(getEntityTexture) && m.desc.equals("(L" + abstractClientPlayerClass + ";)L" + resourceLocationClass + ";")) {
				if(!obfuscated) System.out.println("[Gender] Inside getEntityTexture " + getEntityTexture + " method!");

				// Replace the whole body with a call to the hook
				InsnList toInject = new InsnList();
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));// Entity
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks",
						"getPlayerTexture", "(L" + abstractClientPlayerClass + ";)L" + resourceLocationClass + ";"));
				toInject.add(new InsnNode(Opcodes.ARETURN));
				// The old body is dropped entirely, so the hook alone decides the texture: the new
				// body loads the player argument (local 1), calls the hook and returns its result.
				m.instructions.clear();
				m.instructions.add(toInject);
				
				if(!obfuscated) System.out.println("[Gender] " + getEntityTexture + " Patched!");

			}else if (m.name.equals(preRenderCallback) && m.desc.equals("(L" + abstractClientPlayerClass + ";F)V")) {
				if(!obfuscated) System.out.println("[Gender] Inside preRenderCallback " + preRenderCallback + " method!");
				Iterator<AbstractInsnNode> iter = m.instructions.iterator();
				AbstractInsnNode currentNode = null;
				while (iter.hasNext()) {
					currentNode = iter.next();
					AbstractInsnNode finalReturn = null;
					if (currentNode.getOpcode() == Opcodes.RETURN) {
						finalReturn = currentNode;
					}
					if (finalReturn != null) {
						InsnList toInject = new InsnList();
						toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));// Pass player
						toInject.add(new VarInsnNode(Opcodes.FLOAD, 2));// Pass partialTick
						toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks",
								"playerPreRenderCallback", "(L" + abstractClientPlayerClass + ";F)V"));

						m.instructions.insertBefore(finalReturn, toInject);

					}
				}
				if(!obfuscated) System.out.println("[Gender] " + preRenderCallback + " Patched!");
			}
		}

		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS);
		classNode.accept(writer);
		return writer.toByteArray();
	}
	
	/**
	 * Rewrites the name tag method func_147906_a in one pass over its instructions. The pass finds
	 * two colour constants, offsets each BIPUSH -10 by local 16, and makes local 16 start from
	 * RenderHooks.getNameHeight instead of zero. The two colour constants are replaced after the
	 * loop, and only when both were found.
	 */
	public byte[] patchRender(byte[] bytes, boolean obfuscated) {
	    String entityClass = obfuscated ? "qn" : "net/minecraft/entity/Entity";
		String func_147906_a = obfuscated ? "a" : "func_147906_a";


		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		for (MethodNode m : classNode.methods) {
			if (m.name.equals(func_147906_a) && m.desc.equals("(L" + entityClass + ";Ljava/lang/String;DDDI)V")) {
				if(!obfuscated) System.out.println("[Gender] Inside func_147906_a " + func_147906_a + " method!");
				Iterator<AbstractInsnNode> iter = m.instructions.iterator();
				// node1: first colour constant, node2: the first ICONST_M1 after it (second colour)
				AbstractInsnNode node1 = null;
				AbstractInsnNode node2 = null;
				while (iter.hasNext()) {
					AbstractInsnNode node = iter.next();
					
					// Each Integer LDC equal to 0x20FFFFFF is recorded as node1; a later match
					// replaces an earlier one.
					if(node instanceof LdcInsnNode) {
						LdcInsnNode n = (LdcInsnNode) node;
						if(n.cst instanceof Integer) {
							Integer i = (Integer) n.cst;
							if(i.intValue() == 0x20FFFFFF) {
								node1 = node;
							}
							
						}
						continue;
					}else if(node.getOpcode() == Opcodes.ICONST_M1) {
						if(node1 != null && node2 == null) {
							node2 = node;
						}
						
						continue;
					} else if(node instanceof IntInsnNode) {
						IntInsnNode intNode = (IntInsnNode) node;
						// Offset the -10 name tag position by the value in local 16
						if(intNode.operand == -10) {
							m.instructions.insertBefore(node, new VarInsnNode(Opcodes.ILOAD, 16));
							// insert places its node directly after node, so the call made second
							// lands first. The result is ILOAD 16, BIPUSH -10, I2B, IADD, which
							// leaves local 16 plus -10 on the stack: for example, a name height of
							// 13 yields 3 and a height of 3 yields -7.
							m.instructions.insert(node, new InsnNode(Opcodes.IADD));
							m.instructions.insert(node, new InsnNode(Opcodes.I2B));
						}
						
						continue;
					} else if(node.getOpcode() == Opcodes.ICONST_0 && node.getNext() instanceof VarInsnNode){
						VarInsnNode varNode = (VarInsnNode) node.getNext();
						// Replace the constant stored into local 16 with the hook's name height
						if(varNode.getOpcode() == Opcodes.ISTORE && varNode.var == 16) {
							
							InsnList toInject = new InsnList();
							toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));// Pass entity
							toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks", "getNameHeight", "(L" + entityClass + ";)B"));
							
							m.instructions.insertBefore(node, toInject);
							
							// The hook call now sits where the constant was, so ISTORE 16 stores
							// getNameHeight(entity), the value that the offsets above add to -10.
							m.instructions.remove(node);
						}
					}
				}
				
				// getChatColor1 and getChatColor2 fall back to 0x20FFFFFF and 0xFFFFFFFF, which is
				// the int -1 that ICONST_M1 pushes. Non-players, or players with name colours
				// disabled, therefore get the same constants as before.
				InsnList toInject1 = new InsnList();										
				toInject1.add(new VarInsnNode(Opcodes.ALOAD, 1));// Entity
				toInject1.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks", "getChatColor1", "(L" + entityClass + ";)I"));

				
				
				InsnList toInject2 = new InsnList();										
				toInject2.add(new VarInsnNode(Opcodes.ALOAD, 1));// Entity
				toInject2.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks", "getChatColor2", "(L" + entityClass + ";)I"));
				// node2 is set only once node1 is, so a non-null node2 means both constants were
				// found; otherwise neither is replaced.
				if(node2 != null) {
					m.instructions.insertBefore(node1, toInject1);
					m.instructions.remove(node1);
					
					m.instructions.insertBefore(node2, toInject2);
					m.instructions.remove(node2);
					
					
				} 
				
				if(!obfuscated) System.out.println("[Gender] " + func_147906_a + " Patched!");
			}
				
		}

		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS);
		classNode.accept(writer);
		return writer.toByteArray();
	}
	
	/**
	 * Replaces the zombie renderer's getEntityTexture body so that it returns
	 * RenderHooks.getZombieTexture(this, entity); unlike the player patch, it passes this (local
	 * 0) as well, to match the hook's two-argument descriptor.
	 */
	public byte[] patchRenderZombie(byte[] bytes, boolean obfuscated) {
		String entityZombieClass = obfuscated ? "xc" : "net/minecraft/entity/monster/EntityZombie";
		String renderZombieClass = obfuscated ? "box" : "net/minecraft/client/renderer/entity/RenderZombie";
		String resourceLocationClass = obfuscated ? "bqo" : "net/minecraft/util/ResourceLocation";
	    String getEntityTexture = obfuscated ? "a" : "getEntityTexture";


		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		for (MethodNode m : classNode.methods) {
			if (m.name.equals(getEntityTexture) && m.desc.equals("(L" + entityZombieClass + ";)L" + resourceLocationClass + ";")) {
				if(!obfuscated) System.out.println("[Gender] Inside getEntityTexture " + getEntityTexture + " method!");
				
				// Replace the whole body with a call to the hook
				InsnList toInject = new InsnList();
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));// Pass RenderZombie
				toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));// Pass entity
				toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks",
						"getZombieTexture", "(L" + renderZombieClass + ";L" + entityZombieClass + ";)L" + resourceLocationClass + ";"));
				toInject.add(new InsnNode(Opcodes.ARETURN));
				m.instructions.clear();
				m.instructions.add(toInject);
				
				if(!obfuscated) System.out.println("[Gender] " + getEntityTexture + " Patched!");

			}
				
		}

		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS);
		classNode.accept(writer);
		return writer.toByteArray();
	}
}
