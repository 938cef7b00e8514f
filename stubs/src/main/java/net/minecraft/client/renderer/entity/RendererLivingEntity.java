// Stand-in for the Minecraft client renderer (stubs/: the host the mods run in): GL work is printed, not drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;

public abstract class RendererLivingEntity extends Render {
	protected ModelBase field_77045_g;
	public RendererLivingEntity(ModelBase model, float shadowSize) { field_77045_g = model; }

	/** Pre-render callback, texture and model, then the name label. */
	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		EntityLivingBase e = (EntityLivingBase) entity;
		GL11.glPushMatrix();
		GL11.glTranslatef((float) x, (float) y, (float) z);
		GL11.glScalef(-1.0F, -1.0F, 1.0F);
		func_77041_b(e, partialTicks);
		func_77036_a(e, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		GL11.glPopMatrix();
		func_77033_b(e, x, y, z);
	}

	protected void func_77041_b(EntityLivingBase entity, float partialTicks) { }

	protected void func_77036_a(EntityLivingBase entity, float f1, float f2, float f3, float f4, float f5, float scale) {
		func_110777_b(entity);
		field_77045_g.func_78088_a(entity, f1, f2, f3, f4, f5, scale);
	}

	protected void func_77033_b(EntityLivingBase entity, double x, double y, double z) {
		if (entity instanceof EntityPlayer) func_147906_a(entity, ((EntityPlayer) entity).func_70005_c_(), x, y, z, 64);
	}
}
