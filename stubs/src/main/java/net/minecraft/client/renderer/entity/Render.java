// Stand-in for the Minecraft client renderer (stubs/: the host the mods run in): GL work is printed, not drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public abstract class Render {
	protected RenderManager field_76990_c = RenderManager.field_78727_a;

	public void func_76976_a(RenderManager manager) { field_76990_c = manager; }

	protected abstract ResourceLocation func_110775_a(Entity entity);

	protected void func_110777_b(Entity entity) { func_110776_a(func_110775_a(entity)); }

	protected void func_110776_a(ResourceLocation texture) { Minecraft.func_71410_x().field_71446_o.func_110577_a(texture); }

	public FontRenderer func_76983_a() { return field_76990_c.func_78716_a(); }

	public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

	/** The name label above the entity. */
	protected void func_147906_a(Entity entity, String label, double x, double y, double z, int maxDistance) {
		// This stub ignores maxDistance. Minecraft draws the label only when the entity is within
		// that distance of the viewing player.
		FontRenderer font = func_76983_a();
		GL11.glPushMatrix();
		GL11.glTranslatef((float) x, (float) y + entity.field_70131_O + 0.5F, (float) z);
		GL11.glScalef(-0.026666F, -0.026666F, 0.026666F);
		font.func_78276_b(label, -font.func_78256_a(label) / 2, 0, 553648127);
		font.func_78276_b(label, -font.func_78256_a(label) / 2, 0, -1);
		GL11.glPopMatrix();
	}
}
