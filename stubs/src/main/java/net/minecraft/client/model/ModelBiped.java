// Stand-in for the Minecraft client models (stubs/: the host the mods run in): drawing prints [model] lines.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped extends ModelBase {
	public ModelRenderer field_78115_e;

	public ModelBiped(float scale) { this(scale, 0.0F, 64, 32); }

	public ModelBiped(float scale, float yOffset, int textureWidth, int textureHeight) {
		field_78115_e = new ModelRenderer(this, 16, 16);
		field_78115_e.func_78790_a(-4, 0, -2, 8, 12, 4, scale);
		field_78115_e.func_78793_a(0, yOffset, 0.0F);
	}

	@Override
	public void func_78088_a(Entity entity, float f1, float f2, float f3, float f4, float f5, float scale) {
		func_78087_a(f1, f2, f3, f4, f5, scale, entity);
		field_78115_e.func_78785_a(scale);
	}

	public void func_78110_b(float scale) { }

	public void func_78111_c(float scale) { }
}
