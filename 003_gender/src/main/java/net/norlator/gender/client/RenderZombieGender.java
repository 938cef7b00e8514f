/*
 * Renders zombies with a male or female texture chosen per entity when zombie genders are enabled
 * in the client settings, and otherwise uses the parent renderer's texture. The constructor puts
 * the given model into the parent's private field by reflection, so the parent's drawing code uses
 * that model.
 */
package net.norlator.gender.client;

import cpw.mods.fml.relauncher.ReflectionHelper;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.norlator.gender.common.Gender;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderZombie;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class RenderZombieGender extends RenderZombie
{

	/**
	 * If reflection fails, the error is swallowed, the stack trace prints only in debug mode, and
	 * the parent keeps its own model.
	 */
	public RenderZombieGender(ModelZombieGender model, float f)
	{
		super();
		System.out.println(Gender.prefix + this.getClass().getSimpleName() + " init");
		field_76990_c = RenderManager.field_78727_a;

		try
		{
			ReflectionHelper.setPrivateValue(RenderZombie.class, this, model, new String[] {"field_82434_o"});
		} catch (Exception e)
		{
			if (Gender.modedebug)
			{
				e.printStackTrace();
			}
		}
	}
	private static final ResourceLocation zombiePigmanTextures = new ResourceLocation("textures/entity/zombie_pigman.png");
	private static final ResourceLocation zombieTextures = new ResourceLocation("textures/entity/zombie/zombie.png");
	private static final ResourceLocation zombieVillagerTextures = new ResourceLocation("textures/entity/zombie/zombie_villager.png");

	/**
	 * Callers must pass an EntityZombie, or the cast throws. Pig zombies, zombies whose second
	 * checked flag is true, and the case where zombie genders are off all get the parent's
	 * texture. Otherwise the client looks up the gender by entity id, and the flag on the
	 * adult/child branch picks the size. For example, a female with that flag true gets the female
	 * child texture.
	 */
	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		EntityZombie zombie = (EntityZombie) entity;
		if (!(zombie instanceof EntityPigZombie) && !zombie.func_82231_m() && GenderClient.config.enableZombieGenders)
		{
			boolean female = GenderClient.instance.isZombieFemale(zombie.func_145782_y());
			ResourceLocation tex;
			if (!zombie.func_70631_g_())
			{
				//adult
				tex = female ? GenderClient.texFemaleZ : GenderClient.texMaleZ;
			} else
			{
				//child
				tex = female ? GenderClient.texFemaleZC : GenderClient.texMaleZC;
			}
			return tex;
		}
		return super.func_110775_a(zombie);
	}
}
