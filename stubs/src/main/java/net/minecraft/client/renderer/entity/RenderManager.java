// Stand-in for the Minecraft client renderer (stubs/: the host the mods run in): GL work is printed, not drawn.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;

public class RenderManager {
	public static final RenderManager field_78727_a = new RenderManager();
	/** The renderer of each entity class. */
	public final Map<Class, Render> field_78729_o = new HashMap<Class, Render>();
	public float field_78735_i, field_78732_j;
	public EntityLivingBase field_78734_h;

	private RenderManager() {
		field_78729_o.put(EntityPlayer.class, new RenderPlayer());
		field_78729_o.put(EntityZombie.class, new RenderZombie());
		field_78729_o.put(EntityPigZombie.class, new RenderZombie());
		for (Render r : field_78729_o.values()) r.func_76976_a(this);
	}

	/** The renderer registered for the entity's class or the nearest class above it. */
	public Render func_78713_a(Entity entity) {
		for (Class c = entity.getClass(); c != null; c = c.getSuperclass())
			if (field_78729_o.containsKey(c)) return field_78729_o.get(c);
		return null;
	}

	public FontRenderer func_78716_a() { return Minecraft.func_71410_x().field_71466_p; }

	public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		field_78734_h = Minecraft.func_71410_x().field_71439_g;
		Render r = func_78713_a(entity);
		if (r != null) r.func_76986_a(entity, x, y, z, yaw, partialTicks);
		return r != null;
	}
}
