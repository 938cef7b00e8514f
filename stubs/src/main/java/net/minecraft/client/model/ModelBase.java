// Stand-in for the Minecraft client models (stubs/: the host the mods run in): drawing prints [model] lines.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBase {
	public void func_78088_a(Entity entity, float f1, float f2, float f3, float f4, float f5, float scale) { }

	public void func_78087_a(float f1, float f2, float f3, float f4, float f5, float f6, Entity entity) { }
}
