/*
 * Supplies static hooks for player and zombie rendering that vary models, textures, name offsets,
 * name colors and body scale by a gender flag and a child flag. Player flags come from
 * PlayerSettingLogic keyed by display or profile name, zombie gender comes from the entity ID, and
 * config switches on Gender.instance gate most effects. init registers a ModelParts for each
 * ModelBiped in a shared static map, which setRotations and render later look up. The pre-render
 * hook also scales the player and may spawn heart particles.
 */
package net.norlaTor.Gender.coremod;

import com.mojang.authlib.GameProfile;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import net.norlaTor.Gender.Gender;
import net.norlaTor.Gender.client.Client;
import net.norlaTor.Gender.common.PlayerSettingLogic;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderZombie;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderHooks {

    /**
     * Shared by all hooks; setRotations and render look a model up here, so init must already have
     * run for that ModelBiped or get returns null and the call fails.
     */
    private static HashMap<ModelBiped, ModelParts> models = new HashMap<>();
    
    /**
     * Returns a new Integer equal to 2 for an Integer of 2, and null for any other value,
     * including null and other integers such as 3.
     */
    public Object typing(Object param) {
    	if (param instanceof Boolean) {
        	return param; // a Boolean value is passed through
    	} else if (param instanceof Integer && ((Integer) param).intValue() == 2) {
        	return new Integer(((Integer) param).intValue());
        }
    	return null;
    }

    public static void init(ModelBiped instance) {
        // A second call for the same model replaces its ModelParts with a fresh one.
        models.put(instance, new ModelParts(instance));
    }

    public static void setRotations(ModelBiped instance) {
        ModelRenderer bipedBody = instance.field_78115_e;
        // Hands the model's field_78115_e part to that model's own ModelParts.
        models.get(instance).setRotations(bipedBody);
    }

    public static void render(ModelBiped instance, Entity entity, float partialTicks) {
        // The cast needs an EntityLivingBase; returning here, before func_179094_E, leaves that
        // call paired with func_179121_F at the end.
        if (hasArmorEntity((EntityLivingBase) entity)) {
            return;
        }
        GlStateManager.func_179094_E();
        if (entity instanceof EntityPlayer) {
            EntityPlayer e = (EntityPlayer) entity;
            if (e.func_70093_af()) {
                // A 0.2 Y translation, applied only when func_70093_af is true.
                GlStateManager.func_179109_b(0.0F, 0.2F, 0.0F);
            }
            // The extra part is drawn only for players shown as female and not as a child, using
            // that player's chosen model setting.
            if (PlayerSettingLogic.getIsDisplayedAsFemale(e.getDisplayNameString()) && !PlayerSettingLogic.getIsDisplayedAsChild(e.getDisplayNameString())) {
                models.get(instance).render(partialTicks, PlayerSettingLogic.getIsDisplayedModel(e.getDisplayNameString()));
            }
        }
        else if (entity instanceof EntityZombie && !(entity instanceof EntityPigZombie) && !((EntityZombie) entity).func_82231_m() && isZombieFemale(entity.func_145782_y()) && !((EntityZombie) entity).func_70631_g_()) {
            // These checks match getZombieTexture, so a zombie that gets the extra part also gets
            // the female adult texture; a female zombie for which func_70631_g_ is true gets
            // texFemaleZC but no part.
            models.get(instance).render(partialTicks, Gender.instance.getConfig().settingZombieModel);
        }
        GlStateManager.func_179121_F();
    }

    public static ResourceLocation getPlayerTexture(UUID uuid) {
        if (Minecraft.func_71410_x().field_71441_e != null) {
            // Returns at the first player in field_73010_i whose profile ID equals uuid; flags are
            // looked up by profile name here, not by display name.
            GameProfile[] gameProfiles = new GameProfile[Minecraft.func_71410_x().field_71441_e.field_73010_i.size()];
            for (int i = 0; i < Minecraft.func_71410_x().field_71441_e.field_73010_i.size(); i++) {
                gameProfiles[i] = ((EntityPlayer) Minecraft.func_71410_x().field_71441_e.field_73010_i.get(i)).func_146103_bH();
                if (uuid.equals(gameProfiles[i].getId())) {
                    boolean isChild = PlayerSettingLogic.getIsDisplayedAsChild(gameProfiles[i].getName());
                    if (PlayerSettingLogic.getIsDisplayedAsFemale(gameProfiles[i].getName())) {
                        if (isChild) return Client.texFemaleC;
                        return Client.texFemale;
                    }
                    if (isChild) return Client.texMaleC;
                    return Client.texMale;
                }
            }
        }
        // Reached when field_71441_e is null or no player matches, so an unknown UUID gets the
        // male adult texture.
        return Client.texMale;
    }

    public static byte getNameHeight(Entity e) {
        // Returns 10 for a female child, 13 for a male child, 3 for a female adult, and 0 for a
        // male adult or any non-player.
        return (byte) (e instanceof EntityPlayer ? (PlayerSettingLogic.getIsDisplayedAsChild(((EntityPlayer) e).getDisplayNameString()) ? (PlayerSettingLogic.getIsDisplayedAsFemale(((EntityPlayer) e).getDisplayNameString()) ? 10 : 13) : (PlayerSettingLogic.getIsDisplayedAsFemale(((EntityPlayer) e).getDisplayNameString()) ? 3 : 0)) : 0);
    }

    public static int getChatColor1(Entity e) {
        // With enableNameColors off, or for a non-player, both color hooks fall back: this one to
        // 0x20FFFFFF and getChatColor2 to -1.
        if (e instanceof EntityPlayer && Gender.instance.getConfig().enableNameColors)
            return PlayerSettingLogic.getIsDisplayedAsFemale(((EntityPlayer) e).getDisplayNameString()) ? 0x3F153F : 0x153F3F;
        return 0x20FFFFFF;
    }

    public static int getChatColor2(Entity e) {
        if (e instanceof EntityPlayer && Gender.instance.getConfig().enableNameColors)
            return PlayerSettingLogic.getIsDisplayedAsFemale(((EntityPlayer) e).getDisplayNameString()) ? 0xFF55FF : 0x55FFFF;
        return -1;
    }

    public static void playerPreRenderCallback(AbstractClientPlayer entity, float partialTicks) {
        // The child case is checked first. With children enabled and the child flag set, the scale
        // is 0.829546 when genders are enabled and the player is female, otherwise 0.786453. An
        // adult female with genders enabled gets 0.936, and everyone else stays at 1.
        float scale = 1.0F;
        if (Gender.instance.getConfig().enablePlayerChildren && PlayerSettingLogic.getIsDisplayedAsChild(entity.getDisplayNameString())) {
            scale = (Gender.instance.getConfig().enablePlayerGenders && PlayerSettingLogic.getIsDisplayedAsFemale(entity.getDisplayNameString())) ? 0.829546F : 0.786453F;
        }
        else if (Gender.instance.getConfig().enablePlayerGenders && PlayerSettingLogic.getIsDisplayedAsFemale(entity.getDisplayNameString())) {
            scale = 0.936F;
        }
        // The same factor on all three axes keeps proportions, and it scales the current GL
        // matrix.
        GL11.glScalef(scale, scale, scale);
        // heart particles on Valentine's day, or when the two named players are close to each other
        tryValentinesDayEffect(entity);
    }

    protected static boolean hasArmorEntity(EntityLivingBase entity) {
        // True when func_71124_b(3) returns any object, which makes render skip the extra part.
        return entity.func_71124_b(3) != null;
    }

    public static ResourceLocation getZombieTexture(RenderZombie render, EntityZombie entityZombie) {
        // Pig zombies, and zombies for which func_82231_m is true, keep the plain textures and
        // never get a gendered one.
        if (entityZombie instanceof EntityPigZombie || entityZombie.func_82231_m()) {
            ResourceLocation zombiePigmanTextures = new ResourceLocation("textures/entity/zombie_pigman.png");
            ResourceLocation zombieTextures = new ResourceLocation("textures/entity/zombie/zombie.png");
            ResourceLocation zombieVillagerTextures = new ResourceLocation("textures/entity/zombie/zombie_villager.png");
            if (entityZombie instanceof EntityPigZombie) return zombiePigmanTextures;
            return entityZombie.func_82231_m() ? zombieVillagerTextures : zombieTextures;
        }

        boolean female = isZombieFemale(entityZombie.func_145782_y());
        // Child check first, then gender; for example, a female zombie with func_70631_g_ true
        // gets texFemaleZC.
        return entityZombie.func_70631_g_() ? (female ? Client.texFemaleZC : Client.texMaleZC) : (female ? Client.texFemaleZ : Client.texMaleZ);
    }

    /**
     * The result depends only on the entity ID, so with the same pig zombie and villager checks a
     * zombie's texture and its extra model part always agree. An ID of zero or below always gives
     * false. For positive integer IDs, IEEEremainder lies in [-4, 4] and rounds ties to an even
     * quotient. So ID 11 gives 3 (true), ID 4 gives 4 (true) and ID 12 gives -4 (false). That
     * makes IDs that are 3 mod 8 or 4 mod 16 female.
     */
    private static boolean isZombieFemale(double entityId) {
        // With enableZombieGenders off, every positive ID gives false. Non-positive IDs fail the
        // check below anyway, so the flag decides only for positive IDs.
        if (entityId > 0.0D && !Gender.instance.getConfig().enableZombieGenders) return false;

        return entityId / 8 > 0.0D && Math.IEEEremainder(entityId, 8) > 2D;
    }

    private static void tryValentinesDayEffect(EntityLivingBase e) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.MONTH counts from 0, so adding 1 makes February equal 2; the date follows the
        // default time zone.
        boolean vday = ((calendar.get(Calendar.MONTH) + 1) == 2 && calendar.get(Calendar.DAY_OF_MONTH) == 14);
        if (!(e instanceof EntityPlayer)) return;
        EntityPlayer jj = null, pix = null;
        // Only the rendered entity's own name seeds the pair: if it is neither named profile, both
        // stay null and only the date can trigger hearts.
        if (((EntityPlayer) e).func_146103_bH().getName().equals("HeartPlayerOne")) jj = (EntityPlayer) e;
        else if (((EntityPlayer) e).func_146103_bH().getName().equals("HeartPlayerTwo")) pix = (EntityPlayer) e;
        for (Object o : Minecraft.func_71410_x().field_71441_e.field_72996_f) {
            if (o instanceof EntityPlayer) {
                EntityPlayer p = (EntityPlayer) o;
                // A partner is taken from field_72996_f only when the rendered player is the other
                // named profile, so a player never pairs with one of its own name.
                if (p.func_146103_bH().getName().equals("HeartPlayerTwo") && jj != null) pix = p;
                else if (p.func_146103_bH().getName().equals("HeartPlayerOne") && pix != null) jj = p;
            }
        }
        // Both conditions feed the check below; even when the pair is close, dst must also be in
        // range.
        boolean pairClose = pix != null && jj != null && isInHeartRange(jj.func_70032_d(pix));
        float dst = Minecraft.func_71410_x().field_71439_g.func_70032_d(e);
        if ((vday || pairClose) && isInHeartRange(dst)) {
            Random rand = new Random();
            // The chance is 100 in (5000 times the distance). For example, a distance of 2.0 gives
            // nextInt(10000) below 100, so 1 call in 100 spawns; at 0.02 the bound is 100 and
            // every call spawns.
            if (rand.nextInt((int) (5000 * (pairClose ? jj.func_70032_d(pix) : dst))) < 100) {
                final double motionX = rand.nextGaussian() * 0.02D;
                final double motionY = rand.nextGaussian() * 0.02D;
                final double motionZ = rand.nextGaussian() * 0.02D;
                // X and Z get a uniform offset in [-field_70130_N, field_70130_N) around the
                // entity, and Y spans field_70131_O above the base offset; each motion is Gaussian
                // with standard deviation 0.02.
                Minecraft.func_71410_x().field_71438_f.func_180442_a(EnumParticleTypes.HEART.func_179348_c(), true, e.field_70165_t
                        + rand.nextFloat() * e.field_70130_N * 2F - e.field_70130_N, e.field_70163_u + (e instanceof EntityOtherPlayerMP ? 0.5D : -1D)
                        + rand.nextFloat() * e.field_70131_O, // 0.5D for other players, -1D for the local player
                        e.field_70161_v + rand.nextFloat() * e.field_70130_N * 2F - e.field_70130_N,
                        motionX, motionY, motionZ);
            }
        }
    }

    private static boolean isInHeartRange(float dst) {
        // Exactly zero is out of range, as is 7.6 or more; 7.59 is in range.
        return (dst < 7.6D && dst != 0F);
    }
    
}
