/*
 * Static hooks called from the bytecode injected into the model and renderer classes. init stores
 * a ModelParts for each ModelBiped in a shared map, and setRotations and render then look that
 * entry up, so init must already have run for the instance. The remaining hooks choose player and
 * zombie textures, name tag height and colours, and the player's scale, using Client's per-name
 * flags and the mod config.
 */
package net.norlaTor.Gender.coremod;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import net.norlaTor.Gender.client.Client;
import net.norlaTor.Gender.common.Gender;
import net.norlaTor.Gender.util.SkinUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderZombie;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderHooks {

	/**
	 * Keyed by model instance; filled only by init and read by setRotations and render.
	 */
	private static HashMap<ModelBiped, ModelParts> models = new HashMap<ModelBiped, ModelParts>();

	public static void init(ModelBiped instance) {
		models.put(instance, new ModelParts(instance));
		
	}

	/**
	 * For a model with no entry, models.get returns null and the call below throws
	 * NullPointerException.
	 */
	public static void setRotations(ModelBiped instance) {
		ModelRenderer bipedBody = instance.field_78115_e;

		models.get(instance).setRotations(bipedBody);

	}

	public static void render(ModelBiped instance, Entity entity, float partialTicks) {
		if(entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) entity;

			// Extra parts are drawn only when getShownGender is true and getShownAge is false for
			// the display name; the same flags pick texFemale in getPlayerTexture.
			if(Client.getShownGender(player.getDisplayName()) && !Client.getShownAge(player.getDisplayName())) {
				models.get(instance).render(partialTicks, Client.getShownModel(player.getDisplayName()));
			} 
		} else if(entity instanceof EntityZombie) {
			EntityZombie entityZombie = (EntityZombie) entity;
			
			// Uses the same kind and id-based checks as getZombieTexture, so the extra parts agree
			// with the chosen texture.
			if(!(entityZombie instanceof EntityPigZombie) && !entityZombie.func_82231_m() && isZombieFemale(entityZombie.func_145782_y()) && !entityZombie.func_70631_g_()) {
				models.get(instance).render(partialTicks, Gender.instance.config.settingZombieModel);
			} 
		}
		
	}
	
	/**
	 * A player that SkinUtil reports as having a skin keeps func_110306_p. Otherwise gender and
	 * age pick texFemaleC, texFemale or texMaleC, with func_110306_p when both flags are false.
	 */
	public static ResourceLocation getPlayerTexture(AbstractClientPlayer player) {
		if(SkinUtil.getHasSkin(player.getDisplayName())) return player.func_110306_p();
		return Client.getShownGender(player.getDisplayName()) ? (Client.getShownAge(player.getDisplayName()) ? Client.texFemaleC : Client.texFemale) : (Client.getShownAge(player.getDisplayName()) ? Client.texMaleC : player.func_110306_p());
	}
	/**
	 * Feeds local 16 of the name tag method, which then adds -10. Age and gender give 13 (net 3),
	 * age only gives 10 (net 0), gender only gives 0 (net -10), neither gives 3 (net -7);
	 * non-players get 0.
	 */
	public static byte getNameHeight(Entity e) {
		return (byte) ((e instanceof EntityPlayer) ? (Client.getShownAge(((EntityPlayer) e).getDisplayName()) ? (Client.getShownGender(((EntityPlayer) e).getDisplayName()) ? 13 : 10) : (Client.getShownGender(((EntityPlayer) e).getDisplayName()) ? 0 : 3 ) ) : 0);
	}
	
	public static int getChatColor1(Entity e) {
		if(e instanceof EntityPlayer && Gender.instance.config.enableNameColors) return Client.getShownGender(((EntityPlayer) e).getDisplayName()) ? 0x3F153F : 0x153F3F;
		return 0x20FFFFFF;
	}
	
	public static int getChatColor2(Entity e) {
		if(e instanceof EntityPlayer && Gender.instance.config.enableNameColors) return Client.getShownGender(((EntityPlayer) e).getDisplayName()) ? 0xFF55FF : 0x55FFFF;
		return 0xFFFFFFFF;
	}
	
	public static void playerPreRenderCallback(AbstractClientPlayer entity, float partialTicks) {
		float scale = 1.0F;

		// Age takes precedence over gender: with children enabled, a shown age picks 0.829546 or
		// 0.786453 by gender, and only otherwise does gender alone give 0.936. With neither, scale
		// stays 1.0 and glScalef leaves the size unchanged.
		if(Gender.instance.config.enablePlayerChildren && Client.getShownAge(entity.getDisplayName())) {
			scale = Gender.instance.config.enablePlayerGenders && Client.getShownGender(entity.getDisplayName()) ? 0.829546F : 0.786453F;
		} else if(Gender.instance.config.enablePlayerGenders && Client.getShownGender(entity.getDisplayName())) {
			scale = 0.936F;
		} 
		GL11.glScalef(scale, scale, scale);
		tryValentinesDayEffect(entity);
	}
	
	/**
	 * Returns true as soon as any non-null stack from func_70035_c holds an ItemArmor whose
	 * field_77881_a is 1; returns false for an empty or all-null array.
	 */
	protected static boolean hasArmorEntity(EntityLiving entity)
    {
        for (ItemStack stack : entity.func_70035_c())
        {
            if (stack != null)
            {
                if (stack.func_77973_b() instanceof ItemArmor && ((ItemArmor)stack.func_77973_b()).field_77881_a == 1)
                {
                    return true;
                }
            }
        }
        
        return false;
    }
	
	/**
	 * Only zombies that are neither EntityPigZombie nor func_82231_m get the gendered textures,
	 * chosen by func_70631_g_ and isZombieFemale; the rest get stock textures through new
	 * ResourceLocations built on each call.
	 */
	public static ResourceLocation getZombieTexture(RenderZombie render, EntityZombie entityZombie) {
		if ( !(entityZombie instanceof EntityPigZombie) && !entityZombie.func_82231_m() ) {
			boolean isFemale = isZombieFemale(entityZombie.func_145782_y());
			
			return entityZombie.func_70631_g_() ? (isFemale ? Client.texFemaleZC : Client.texMaleZC) : (isFemale ? Client.texFemaleZ : Client.texMaleZ);
		} else {
		        ResourceLocation zombiePigmanTextures = new ResourceLocation("textures/entity/zombie_pigman.png");
		        ResourceLocation zombieTextures = new ResourceLocation("textures/entity/zombie/zombie.png");
		        ResourceLocation zombieVillagerTextures = new ResourceLocation("textures/entity/zombie/zombie_villager.png");

			return ((entityZombie instanceof EntityPigZombie) ? zombiePigmanTextures : (entityZombie.func_82231_m() ? zombieVillagerTextures : zombieTextures));
		}
	}
	
	/**
	 * Takes the id as a double. Ids of zero or below always give false, and positive ids give
	 * false when zombie genders are off. Otherwise IEEEremainder rounds id/8 to the nearest
	 * integer (ties to even), so the remainder runs from -4 to 4, and 3 or 4 count as female. For
	 * example, id 11 gives 11 - 8 = 3, which is true, and id 13 gives 13 - 16 = -3, which is
	 * false.
	 */
	private static boolean isZombieFemale(double entityId) {
		// Gender is derived from the entity id
		if((entityId > 0) && !Gender.instance.config.enableZombieGenders) return false;
		return (entityId / 8) > 0 && Math.IEEEremainder(entityId, 8) > 2;
	}
	
	private static void tryValentinesDayEffect(EntityLivingBase entity) {
		
		Random rand = new Random();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		
		// Calendar.MONTH counts from zero, hence the + 1 before comparing with the month number.
		if(calendar.get(Calendar.MONTH) + 1 == 2 && calendar.get(Calendar.DATE) == 14) {
			for( Object o : Minecraft.func_71410_x().field_71441_e.field_72996_f ) {
				if(o instanceof EntityPlayer) {
					EntityPlayer ep = (EntityPlayer)o;
					float dst = Minecraft.func_71410_x().field_71439_g.func_70032_d(ep);
					// For each nearby player (closer than 7.6 and not at distance 0, a test that
					// also excludes the local player itself), nextInt(2000) > 1900 passes 99 times
					// in 2000, about 5% per call.
					if(dst < 7.6 && dst != 0 && rand.nextInt(2000) > 1900) {
						double velX = rand.nextGaussian() * 0.02D;
		                double velY = rand.nextGaussian() * 0.02D;
		                double velZ = rand.nextGaussian() * 0.02D;
		                
		                // Each passing player spawns one heart around entity, not around ep. The x
		                // and z positions vary within plus or minus field_70130_N; y starts 0.5
		                // above field_70163_u for EntityOtherPlayerMP and 1.0 below it otherwise.
		                Minecraft.func_71410_x().field_71438_f.func_72708_a("heart", entity.field_70165_t + rand.nextFloat() * entity.field_70130_N * 2.0F - entity.field_70130_N, entity.field_70163_u + (entity instanceof EntityOtherPlayerMP ? 0.5D : -1.0D) + rand.nextFloat() * entity.field_70131_O, entity.field_70161_v + rand.nextFloat() * entity.field_70130_N * 2.0F - entity.field_70130_N, velX, velY, velZ);
					}
				}
			}
			
		}
	
	}
}
