// Stand-in for the Minecraft client renderer (stubs/: the host the mods run in): GL work is printed, not drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderPlayer extends RendererLivingEntity {
	public RenderPlayer() {
		super(new ModelBiped(0.0F), 0.5F);
	}

	protected ResourceLocation func_110775_a(AbstractClientPlayer player) { return player.func_110306_p(); }

	@Override
	protected ResourceLocation func_110775_a(Entity entity) { return func_110775_a((AbstractClientPlayer) entity); }

	@Override
	protected void func_77041_b(EntityLivingBase entity, float partialTicks) { GL11.glScalef(0.9375F, 0.9375F, 0.9375F); }
}
