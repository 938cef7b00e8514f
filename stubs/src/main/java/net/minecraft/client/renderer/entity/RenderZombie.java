// Stand-in for the Minecraft client renderer (stubs/: the host the mods run in): GL work is printed, not drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelZombie;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.util.ResourceLocation;

public class RenderZombie extends RenderBiped {
	/** The zombie's model. */
	private ModelBiped field_82434_o;

	public RenderZombie() {
		super(new ModelZombie(), 0.5F);
		field_82434_o = field_77071_a;
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		// Always uses the plain zombie model; Minecraft swaps in a villager model here when the
		// zombie is a villager.
		field_77045_g = field_77071_a = field_82434_o;
		super.func_76986_a(entity, x, y, z, yaw, partialTicks);
	}

	protected ResourceLocation func_180578_a(EntityZombie zombie) {
		if (zombie instanceof EntityPigZombie) return new ResourceLocation("textures/entity/zombie_pigman.png");
		return new ResourceLocation(zombie.func_82231_m() ? "textures/entity/zombie/zombie_villager.png" : "textures/entity/zombie/zombie.png");
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) { return func_180578_a((EntityZombie) entity); }
}
