/*
 * Rewrites game classes as they load so that parts of rendering call static methods in
 * RenderHooks. transform compares each incoming class name with a short and a full form of five
 * targets. A match goes to the matching patch method, with a flag that picks which set of class
 * and method names to build descriptors from; other classes come back untouched. Each patch method
 * reads the bytes into a ClassNode tree, finds methods by name plus descriptor, edits their
 * instruction lists, and writes the class back with stack sizes and frames recomputed.
 */
package net.norlaTor.Gender.coremod;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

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

@IFMLLoadingPlugin.Name(value = "GenderCore")
@IFMLLoadingPlugin.MCVersion(value = "1.8")
public class GenderClassTransformer implements IClassTransformer, IFMLLoadingPlugin {

    /**
     * The prefix has no trailing space, so messages run straight on, for example "[Gender]
     * [CORE]Found constructor!".
     */
    private static final String prefix = "[Gender] [CORE]";

    // Class
    private static final String obfResourceLocation     = "oa";
    /**
     * These short class names take the place of the full internal names when a patch method gets a
     * true flag. They are spliced into descriptors such as "(L" + name + ";)V", so each one must
     * be the exact internal class name.
     */
    private static final String obfEntity               = "wv";
    private static final String obfAbstractClientPlayer = "cil";
    private static final String obfEntityLivingBase     = "xm";
    private static final String obfEntityZombie         = "agj";

    // Model
    private static final String obfModelRenderer        = "cdy";
    private static final String obfModelBiped           = "ccl";

    // Render
    private static final String obfRender               = "cpu";
    private static final String obfRenderPlayer         = "ctc";
    private static final String obfRenderZombie         = "crz";

    // Default Player Skin
    private static final String obfDefaultPlayerSkin    = "cva";

    // Method Names
    private static final String obfModelBiped_setRotationAngles = "a";
    /**
     * Several method constants share the short name "a", so in the short-name case only the
     * descriptor checks in each patch method tell the target methods apart.
     */
    private static final String obfModelBiped_render            = "a";

    private static final String obfRender_renderLivingLabel     = "a";
    private static final String obfRenderPlayer_getEntityTexture = "a";
    private static final String obfRenderPlayer_preRenderCallback = "a";

    private static final String obfRenderZombie_getEntityTexture = "a";

    private static final String obfDefaultPlayerSkin_getDefaultSkin = "a";

    // Field Names
    private static final String obfModelBiped_bipedBody  = "g";


    /**
     * Construction is reported to CoreWatcher, which gives other code a way to see that this class
     * was set up.
     */
    public GenderClassTransformer() {
        CoreWatcher.recordCoreWasCalled();
    }

    @Override
    public String[] getASMTransformerClass() {
        // This class names itself as the byte-code transformer, so the transform method below is
        // handed classes as they load.
        return new String[] { GenderClassTransformer.class.getName() };
    }

    /**
     * No mod container, setup class or access transformer is supplied, and injectData ignores the
     * map it is given.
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

    /**
     * Dispatch checks name, not transformedName. Each target has a short-name branch that passes
     * true and a full-name branch that passes false, and that flag picks which strings go into
     * descriptors. For example, name "ctc" leads to patchRenderPlayer(basicClass, true). The short
     * names are repeated here as literals, so they must match the constants above.
     */
    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        if(name.equals("ccl")) {
            System.out.println(prefix + "Preparing models... " + name);
            return patchModelBiped(basicClass, true);
        } else if(name.equals("net.minecraft.client.model.ModelBiped")) {
            System.out.println(prefix + "Preparing models... " + name);
            return patchModelBiped(basicClass, false);
        } else if(name.equals("ctc")) {
            System.out.println(prefix + "Preparing player renders... " + name);
            return patchRenderPlayer(basicClass, true);
        } else if(name.equals("net.minecraft.client.renderer.entity.RenderPlayer")) {
            System.out.println(prefix + "Preparing player renders... " + name);
            return patchRenderPlayer(basicClass, false);
        } else if(name.equals("cpu")) {
            System.out.println(prefix + "Preparing renders... " + name);
            return patchRender(basicClass, true);
        } else if(name.equals("net.minecraft.client.renderer.entity.Render")) {
            System.out.println(prefix + "Preparing renders... " + name);
            return patchRender(basicClass, false);
        } else if(name.equals("cva")) {
            System.out.println(prefix + "Preparing default skins... " + name);
            return patchDefaultPlayerSkin(basicClass, true);
        } else if(name.equals("net.minecraft.client.resources.DefaultPlayerSkin")) {
            System.out.println(prefix + "Preparing default skins... " + name);
            return patchDefaultPlayerSkin(basicClass, false);
        } else if(name.equals("crz")) {
            System.out.println(prefix + "Preparing zombie renders... " + name);
            return patchRenderZombie(basicClass, true);
        } else if(name.equals("net.minecraft.client.renderer.entity.RenderZombie")) {
            System.out.println(prefix + "Preparing zombie renders... " + name);
            return patchRenderZombie(basicClass, false);
        }

        // Any class outside these ten names passes through with its original bytes.
        return basicClass;
    }


    // ============================================================
    //  DefaultPlayerSkin.getDefaultSkin(UUID)
    // ============================================================
    public byte[] patchDefaultPlayerSkin(byte[] bytes, boolean obfuscated) {
        // Class Names
        String resourceLocationClass = obfuscated ? obfResourceLocation : "net/minecraft/util/ResourceLocation";
        // Method Names
        String getDefaultSkin = obfuscated ? obfDefaultPlayerSkin_getDefaultSkin : "getDefaultSkin";

        // A ClassReader flag of 0 keeps debug data and existing frames in the tree that is edited
        // below.
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);

        // Every method that matches both the name and the UUID-to-resource descriptor has its body
        // replaced.
        for(MethodNode m : classNode.methods) {
            // static ResourceLocation getDefaultSkin(UUID id)
            if (m.name.equals(getDefaultSkin) && m.desc.equals("(Ljava/util/UUID;)L" + resourceLocationClass + ";")) {
                // Output
                if (!obfuscated) {
                    System.out.println(prefix + "Found " + getDefaultSkin);
                }

                // Remove all existing logic
                m.instructions.clear();

                // return RenderHooks.getPlayerTexture(id)
                InsnList toInject = new InsnList();
                // After the clear, the body is exactly three instructions: load slot 0, call
                // getPlayerTexture, and return its result. Slot 0 holds the UUID argument only
                // because the target is static; in an instance method it would hold this.
                toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
                toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks", "getPlayerTexture", "(Ljava/util/UUID;)L" + resourceLocationClass + ";"));
                toInject.add(new InsnNode(Opcodes.ARETURN));
                m.instructions.insert(toInject);
            }
        }

        // COMPUTE_MAXS and COMPUTE_FRAMES make ASM recompute the maximum stack, the locals and the
        // stack map frames, because the rewritten body no longer fits the old ones.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
        classNode.accept(writer);
        return writer.toByteArray();
    }


    // ============================================================
    //  ModelBiped
    // ============================================================
    public byte[] patchModelBiped(byte[] bytes, boolean obfuscated) {
        // Class Names
        String modelBipedClass = obfuscated ? obfModelBiped : "net/minecraft/client/model/ModelBiped";
        String entityClass     = obfuscated ? obfEntity : "net/minecraft/entity/Entity";
        String modelRendererClass = obfuscated ? obfModelRenderer : "net/minecraft/client/model/ModelRenderer";
        // Method Names
        String setRotationAngles = obfuscated ? obfModelBiped_setRotationAngles : "setRotationAngles";
        String render            = obfuscated ? obfModelBiped_render : "render";

        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);

        // The else chain checks each method against three shapes in turn: the (FFII)V constructor,
        // then setRotationAngles, then render. A method is patched for at most one of them.
        for(MethodNode m : classNode.methods) {
            Iterator<AbstractInsnNode> iter = m.instructions.iterator();
            AbstractInsnNode currentNode;
            AbstractInsnNode finalReturn;
            // ModelBiped(float, float, int, int)
            if(m.name.equals("<init>") && m.desc.equals("(FFII)V")) {
                if(!obfuscated) {
                    System.out.println(prefix + "Found constructor!");
                }
                iter = m.instructions.iterator();
                currentNode = null;
                finalReturn = null;

                // The scan keeps the last plain RETURN in instruction order. The hook goes just
                // before it, so a path that leaves through an earlier RETURN skips the hook.
                while (iter.hasNext()) {
                    currentNode = iter.next();
                    if (currentNode.getOpcode() == Opcodes.RETURN) {
                        finalReturn = currentNode;
                    }
                }

                // If no RETURN is found, nothing is injected, yet "Constructor Patched!" still
                // prints, and it prints whatever the flag is.
                if (finalReturn != null) {
                    InsnList toInject = new InsnList();
                    //RenderHooks.init(this)
                    toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
                    // RenderHooks.init is called with this after the constructor body has run, so
                    // the hook sees the fields that the constructor set.
                    toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks", "init", "(L" + modelBipedClass + ";)V"));
                    m.instructions.insertBefore(finalReturn, toInject);
                }
                System.out.println(prefix + "Constructor Patched!");
            } else
            // setRotationAngles(float, float, float, float, float, float, Entity)
            if(m.name.equals(setRotationAngles) && m.desc.equals("(FFFFFFL" + entityClass + ";)V")) {
                if (!obfuscated) {
                    System.out.println(prefix + "Found setRotationAngles " + setRotationAngles + " method!");
                }
                iter = m.instructions.iterator();
                currentNode = null;
                finalReturn = null;

                while (iter.hasNext()) {
                    currentNode = iter.next();
                    if (currentNode.getOpcode() == Opcodes.RETURN) {
                        finalReturn = currentNode;
                    }
                }

                if (finalReturn != null) {
                    InsnList toInject = new InsnList();
                    // RenderHooks.setRotations(this)
                    toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
                    // Because the call sits before the final return, setRotations sees the values
                    // that setRotationAngles has just assigned in this call.
                    toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks", "setRotations", "(L" + modelBipedClass + ";)V"));
                    m.instructions.insertBefore(finalReturn, toInject);
                }
                if (!obfuscated) {
                    System.out.println(prefix + setRotationAngles + " Patched!");
                }
            } else
            //render(Entity, float, float, float, float, float, float)
            if(m.name.equals(render) && m.desc.equals("(L" + entityClass + ";FFFFFF)V")) {
                if (!obfuscated) {
                    System.out.println(prefix + "Found render " + render + " method!");
                }
                iter = m.instructions.iterator();
                currentNode = null;
                finalReturn = null;

                while (iter.hasNext()) {
                    currentNode = iter.next();
                    if (currentNode.getOpcode() == Opcodes.RETURN) {
                        finalReturn = currentNode;
                    }
                }

                if (finalReturn != null) {
                    InsnList toInject = new InsnList();
                    // RenderHooks.render(this, entity, scale)
                    toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
                    // The local slots are 0 for this, 1 for the Entity and 2 to 7 for the six
                    // floats. So FLOAD 7 passes the sixth float to the render hook as its scale.
                    toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));
                    toInject.add(new VarInsnNode(Opcodes.FLOAD, 7));
                    toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks", "render", "(L" + modelBipedClass + ";L" + entityClass + ";F)V"));
                    m.instructions.insertBefore(finalReturn, toInject);
                }
                if (!obfuscated) {
                    System.out.println(prefix + render + " Patched!");
                }
            }
        }

        // This is recorded for every class routed here, even if no method matched.
        CoreWatcher.recordPatchWasCalled();
        // Frames are recomputed because new calls were spliced in before the returns.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
        classNode.accept(writer);
        return writer.toByteArray();
    }


    // ============================================================
    //  RenderPlayer
    // ============================================================
    public byte[] patchRenderPlayer(byte[] bytes, boolean obfuscated) {
        // Class Names
        String abstractClientPlayerClass = obfuscated ? obfAbstractClientPlayer : "net/minecraft/client/entity/AbstractClientPlayer";
        String resourceLocationClass     = obfuscated ? obfResourceLocation : "net/minecraft/util/ResourceLocation";
        String entityLivingBaseClass     = obfuscated ? obfEntityLivingBase : "net/minecraft/entity/EntityLivingBase";
        // Method Names
        String preRenderCallback = obfuscated ? obfRenderPlayer_preRenderCallback : "preRenderCallback";
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);

        for(MethodNode m : classNode.methods) {
            // preRenderCallback(AbstractClientPlayer, float)
            if(m.name.equals(preRenderCallback) && m.desc.equals("(L" + abstractClientPlayerClass + ";F)V")) {
                if (!obfuscated) {
                    System.out.println(prefix + "Found preRenderCallback " + preRenderCallback + " method!");
                }
                Iterator<AbstractInsnNode> iter = m.instructions.iterator();
                AbstractInsnNode currentNode = null;
                AbstractInsnNode finalReturn = null;

                while (iter.hasNext()) {
                    currentNode = iter.next();
                    if (currentNode.getOpcode() == Opcodes.RETURN) {
                        finalReturn = currentNode;
                    }
                }

                if (finalReturn != null) {
                    InsnList toInject = new InsnList();
                    // RenderHooks.playerPreRenderCallback(AbstractClientPlayer, float)
                    toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));
                    toInject.add(new VarInsnNode(Opcodes.FLOAD, 2));
                    toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks", "playerPreRenderCallback", "(L" + abstractClientPlayerClass + ";F)V"));
                    m.instructions.insertBefore(finalReturn, toInject);
                }
                if (!obfuscated) {
                    System.out.println(prefix + preRenderCallback + " Patched!");
                }
            }
        }

        // The class is rebuilt with recomputed stack sizes and frames, even if no method matched.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
        classNode.accept(writer);
        return writer.toByteArray();
    }


    // ============================================================
    //  Render
    // ============================================================
    public byte[] patchRender(byte[] bytes, boolean obfuscated) {
        // Class Names
        String entityClass = obfuscated ? obfEntity : "net/minecraft/entity/Entity";
        // Method Names
        String renderLivingLabel = obfuscated ? obfRender_renderLivingLabel : "renderLivingLabel";

        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);

        // An iterator is made for every method, but it is walked only for the one whose name and
        // descriptor match: an Entity, a String, three doubles and an int, returning void.
        for(MethodNode m : classNode.methods) {
            Iterator<AbstractInsnNode> iter = m.instructions.iterator();
            if(m.name.equals(renderLivingLabel) && m.desc.equals("(L" + entityClass + ";Ljava/lang/String;DDDI)V")) {
                if(!obfuscated) {
                    System.out.println(prefix + "Found renderLivingLabel " + renderLivingLabel + " method!");
                }

                // node1 will hold the constant 0x20FFFFFF and node2 the first ICONST_M1 seen after
                // it. Both are swapped out only after the walk.
                AbstractInsnNode node1 = null;
                AbstractInsnNode node2 = null;
                while(iter.hasNext()) {
                    AbstractInsnNode node = iter.next();

                    if(node instanceof LdcInsnNode) {
                        LdcInsnNode n = (LdcInsnNode) node;
                        if(n.cst instanceof Integer) {
                            Integer i = (Integer) n.cst;
                            // Only an Integer constant equal to 0x20FFFFFF is taken. If several
                            // appear, the last one seen becomes node1.
                            if(i == 0x20FFFFFF)
                                node1 = node;
                        }
                    } else if(node.getOpcode() == Opcodes.ICONST_M1) {
                        // An ICONST_M1 counts only once node1 is set and node2 is still empty, so
                        // a -1 before the constant, or any later -1, is left alone.
                        if(node1 != null && node2 == null)
                            node2 = node;
                    } else if(node instanceof IntInsnNode) {
                        // Get height of names
                        IntInsnNode intNode = (IntInsnNode) node;
                        // For an int push of -10, ILOAD 17 goes before it. IADD and then I2B are
                        // each inserted directly after the push, so I2B ends up first and the
                        // sequence reads ILOAD 17, push -10, I2B, IADD. The pushed value becomes
                        // the slot-17 value plus -10, so 3 gives -7.
                        if(intNode.operand == -10) {
                            m.instructions.insertBefore(node, new VarInsnNode(Opcodes.ILOAD, 17));
                            m.instructions.insert(node, new InsnNode(Opcodes.IADD));
                            m.instructions.insert(node, new InsnNode(Opcodes.I2B));
                        }
                    } else if(node.getOpcode() == Opcodes.ICONST_0 && node.getNext() instanceof VarInsnNode) {
                        VarInsnNode varNode = (VarInsnNode) node.getNext();
                        // An ICONST_0 followed by ISTORE 17 is replaced by getNameHeight(entity).
                        // Slot 17 then holds the hook's byte result, widened to int, instead of
                        // zero.
                        if(varNode.getOpcode() == Opcodes.ISTORE && varNode.var == 17) {
                            InsnList toInject = new InsnList();
                            //RenderHooks.getNameHeight(Entity)
                            toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));
                            toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks", "getNameHeight", "(L" + entityClass + ";)B"));
                            m.instructions.insertBefore(node, toInject);
                            m.instructions.remove(node);
                        }
                    }
                }


                // Both hook lists are built for every matching method but are used only when node2
                // was found. node2 can be set only after node1, so node1 is never null inside that
                // branch.
                InsnList toInject1 = new InsnList();
                //RenderHooks.getChatColor1(Entity)
                toInject1.add(new VarInsnNode(Opcodes.ALOAD, 1));
                toInject1.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks", "getChatColor1", "(L" + entityClass + ";)I"));

                InsnList toInject2 = new InsnList();
                //RenderHooks.getChatColor2(Entity)
                toInject2.add(new VarInsnNode(Opcodes.ALOAD, 1));
                toInject2.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks", "getChatColor2", "(L" + entityClass + ";)I"));

                if(node2 != null) {
                    // Each constant gives way to a call on the entity in slot 1. 0x20FFFFFF
                    // becomes getChatColor1(entity) and -1 becomes getChatColor2(entity). Both
                    // hooks return int, so the stack keeps the same shape.
                    m.instructions.insertBefore(node1, toInject1);
                    m.instructions.remove(node1);
                    m.instructions.insertBefore(node2, toInject2);
                    m.instructions.remove(node2);
                }
                if(!obfuscated) {
                    System.out.println(prefix + renderLivingLabel + " Patched!");
                }
            }
        }

        // Frames and stack sizes are recomputed because the injected calls and loads change the
        // stack depth at those points.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
        classNode.accept(writer);
        return writer.toByteArray();
    }

    // ============================================================
    //  RenderZombie
    // ============================================================
    public byte[] patchRenderZombie(byte[] bytes, boolean obfuscated) {
        // Class Names
        String entityZombieClass          = obfuscated ? obfEntityZombie : "net/minecraft/entity/monster/EntityZombie";
        String renderZombieClass          = obfuscated ? obfRenderZombie : "net/minecraft/client/renderer/entity/RenderZombie";
        String resourceLocationClass      = obfuscated ? obfResourceLocation : "net/minecraft/util/ResourceLocation";
        // Method Names
        String getEntityTexture = obfuscated ? obfRenderZombie_getEntityTexture : "func_180578_a";

        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);

        for(MethodNode m : classNode.methods) {
            if(m.name.equals(getEntityTexture) && m.desc.equals("(L" + entityZombieClass + ";)L" + resourceLocationClass + ";")) {
                if(!obfuscated) {
                    System.out.println(prefix + "Found getEntityTexture " + getEntityTexture + " method!");
                }

                // The hook gets the renderer from slot 0 and the zombie from slot 1, and its
                // result is returned as is.
                InsnList toInject = new InsnList();
                // return RenderHooks.getZombieTexture(RenderZombie, EntityZombie)
                toInject.add(new VarInsnNode(Opcodes.ALOAD, 0));
                toInject.add(new VarInsnNode(Opcodes.ALOAD, 1));
                toInject.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "net/norlaTor/Gender/coremod/RenderHooks",
                        "getZombieTexture", "(L" + renderZombieClass + ";L" + entityZombieClass + ";)L" + resourceLocationClass + ";"));
                toInject.add(new InsnNode(Opcodes.ARETURN));
                // The new list is built first, and then the body is cleared and the list appended.
                // Either way the method ends with exactly these four instructions.
                m.instructions.clear();
                m.instructions.add(toInject);
                if (!obfuscated) {
                    System.out.println(prefix + getEntityTexture + " Patched!");
                }
            }
        }

        // The rewritten body needs fresh frames, so the class is emitted with stack sizes and
        // frames recomputed.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
        classNode.accept(writer);
        return writer.toByteArray();
    }


}
