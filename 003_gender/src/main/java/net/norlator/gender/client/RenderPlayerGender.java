/*
 * Player renderer that swaps in ModelPlayerGender and adjusts each player's scale, name tag and
 * fallback texture from the two flags ManagerPlayerClient.instance reports for that display name.
 * Before the model is drawn, the pre-render step scales the matrix by a factor chosen from those
 * flags and the config, and may spawn heart particles on one calendar day. The label pass lowers
 * the name for flagged players and can tint it. The texture lookup falls back to bundled
 * GenderClient textures when neither the manager nor ManagerTempObject reports a skin.
 */
package net.norlator.gender.client;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import net.norlator.gender.common.Gender;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderPlayerGender extends RenderPlayer {

	private Random rand;

	private Minecraft mc;

	public RenderPlayerGender()
	{
		super();

		System.out.println(Gender.prefix+this.getClass().getSimpleName()+" init");

		this.mc = Minecraft.func_71410_x();
		this.rand = new Random();

		// The new model goes into the inherited main model field and is also written by reflection
		// into the RenderPlayer field looked up by the given name. If that write fails, the
		// exception is swallowed and printed only when Gender.modedebug is set.
		this.field_77045_g = new ModelPlayerGender();
		try
		{
			ReflectionHelper.setPrivateValue(RenderPlayer.class, this, this.field_77045_g, new String[] { "f" });
		}
		catch(Exception e)
		{
			if( Gender.modedebug )
				e.printStackTrace();
		}

	}

	@Override
	protected void func_77036_a(EntityLivingBase entity, float par2, float par3, float par4, float par5, float par6, float par7)
	{
		// The global RenderManager instance is set on this renderer on every model render before
		// delegating to super.
		func_76976_a(RenderManager.field_78727_a);
		super.func_77036_a(entity, par2, par3, par4, par5, par6, par7);
	}
	
	@Override
	protected void func_77041_b(EntityLivingBase entity, float partialTicks)
	{
		super.func_77041_b(entity, partialTicks);
		EntityPlayer ep = (EntityPlayer)entity;

		// 0.9375 is kept when no branch applies. Example: with enablePlayerChildren on and the
		// second flag set, the result is 0.7777 if enablePlayerGenders is on and the first flag is
		// set, and 0.7373 otherwise. With the second flag clear, the first flag set and genders
		// on, it is 0.8775.
		float scale = 0.9375F;

		boolean[] b = ManagerPlayerClient.instance.getShownValues(ep.getDisplayName());

		if (GenderClient.config.enablePlayerChildren && b[1])
		{

			if (GenderClient.config.enablePlayerGenders && b[0])
				scale = 0.7777F;
			else
				scale = 0.7373F;
		}
		else if( GenderClient.config.enablePlayerGenders &&  b[0] )
		{
			scale = 0.8775F;
		}
		
		// glScalef multiplies into the current matrix, so this factor compounds with any scale
		// already applied, including by the superclass call.
		GL11.glScalef(scale, scale, scale);
		
		// Particles use world coordinates, so the scale just applied does not move where they
		// spawn.
		this.tryValentinesDayEffect(ep);

	}

	@Override
	protected void func_147906_a(Entity entity, String label, double x, double y, double z, int maxDistance)
	{
		// Non-player entities get the stock label; only players are looked up in the manager.
		if( !(entity instanceof EntityPlayer) ) { super.func_147906_a(entity, label, x, y, z, maxDistance); return; }

		double distanceSq = entity.func_70068_e(field_76990_c.field_78734_h);
		boolean[] b = ManagerPlayerClient.instance.getShownValues(((EntityPlayer)entity).getDisplayName());

		// distanceSq is compared with maxDistance squared. For example, maxDistance = 64 gives a
		// limit of 4096.
		if (distanceSq <= maxDistance * maxDistance)
		{
			FontRenderer fontrenderer = this.func_76983_a();
			float size = 1.6F;
			// 0.016666668 times 1.6 gives a text scale of about 0.0267.
			float scale = 0.016666668F * size;
			GL11.glPushMatrix();
			GL11.glTranslatef((float)x + 0.0F, (float)y + entity.field_70131_O + 0.5F, (float)z);
			GL11.glNormal3f(0.0F, 1.0F, 0.0F);
			GL11.glRotatef(-this.field_76990_c.field_78735_i, 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(this.field_76990_c.field_78732_j, 1.0F, 0.0F, 0.0F);
			// The negative x and y factors flip the text so it reads correctly after the view
			// rotations.
			GL11.glScalef(-scale, -scale, scale);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDepthMask(false);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_BLEND);
			OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
			Tessellator tessellator = Tessellator.field_78398_a;
			// labelY shifts text and backdrop together, and positive values move them down. One
			// specific label starts at -10, the second flag adds 10 and the first adds 3. Example:
			// both flags set on any other name gives 13.
			byte labelY = 0;

			if (label.equals("deadmau5"))
				labelY = -10;

			if (b[1])
				labelY += 10;

			if (b[0])
				labelY += 3;

			// Texturing is off while the translucent backdrop quad is drawn, then restored for the
			// text.
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			tessellator.func_78382_b();
			// halfWidth is half the text width. For a width of 40, it is 20 and the backdrop spans
			// x from -21 to 21 and y from -1+labelY to 8+labelY.
			int halfWidth = fontrenderer.func_78256_a(label) / 2;
			tessellator.func_78369_a(0.0F, 0.0F, 0.0F, 0.25F);
			tessellator.func_78377_a(-halfWidth - 1, -1 + labelY, 0.0D);
			tessellator.func_78377_a(-halfWidth - 1, 8 + labelY, 0.0D);
			tessellator.func_78377_a(halfWidth + 1, 8 + labelY, 0.0D);
			tessellator.func_78377_a(halfWidth + 1, -1 + labelY, 0.0D);
			tessellator.func_78381_a();
			GL11.glEnable(GL11.GL_TEXTURE_2D);

			// The first draw runs with depth testing off and the second after it is restored, so
			// the first color shows through blocks and the second covers it where the label is
			// visible. With name colors on, both colors depend on the first flag.
			if( GenderClient.config.enableNameColors )
				fontrenderer.func_78276_b(label, -fontrenderer.func_78256_a(label) / 2, labelY, b[0] ? 4134207 : 1392447);
			else
				fontrenderer.func_78276_b(label, -fontrenderer.func_78256_a(label) / 2, labelY, 553648127);

			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glDepthMask(true);

			if( GenderClient.config.enableNameColors )
				fontrenderer.func_78276_b(label, -fontrenderer.func_78256_a(label) / 2, labelY, b[0] ? 16733695 : 5636095);
			else
				fontrenderer.func_78276_b(label, -fontrenderer.func_78256_a(label) / 2, labelY, -1);


			// Restores the GL state changed above so later rendering is not left unlit or blended.
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glPopMatrix();
		}
	}

	/**
	 * Returns the location of an entity's texture.
	 */
	protected ResourceLocation func_110775_a(AbstractClientPlayer player)
	{
		// A skin reported by the manager or by the temp object always wins. Otherwise, a set first
		// flag gives texFemaleC or texFemale depending on the second flag. A clear first flag
		// gives texMaleC when the second is set, and the player's own skin otherwise. Example: no
		// skin, first false, second true returns texMaleC.
		boolean[] b = ManagerPlayerClient.instance.getShownValues(player.getDisplayName());
		boolean hasSkin = ManagerPlayerClient.instance.hasSkin(player.getDisplayName());
		ObjectPlayerTemp tmpObj = ManagerTempObject.getObjectTmp(player.getDisplayName());
		// Guards against there being no temp object for this name.
		boolean tempHasSkin = tmpObj != null && tmpObj.hasSkin();

		if( hasSkin || tempHasSkin )
			return player.func_110306_p();
		else
		{
			if( b[0] )
				return b[1] ? GenderClient.texFemaleC : GenderClient.texFemale;
			else
				return b[1] ? GenderClient.texMaleC : player.func_110306_p();
		}
	}

	private boolean getHasSkinUploaded(String username)
	{ 
		try
		{
			URL url = new URL("https://s3.amazonaws.com/MinecraftSkins/" + username + ".png");

			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("HEAD");
			connection.connect();
			String contentType = connection.getContentType();
			return contentType.equals("image/png") || contentType.equals("application/octet-stream");
		} 
		catch(Exception e) { return false; }
	}

	/**
	 * Spawns heart particles around the entity on Valentine's day when other players are nearby
	 */
	private void tryValentinesDayEffect(EntityLivingBase entity)
	{
		// Calendar.MONTH counts from 0, which is why 1 is added before comparing.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());

		// Only on February 14th
		if( calendar.get(Calendar.MONTH)+1 == 2 && calendar.get(Calendar.DATE) == 14 )
		{
			// Scans every loaded entity each time a player is pre-rendered, so this runs for each
			// rendered player on each frame.
			for(Object obj : mc.field_71441_e.field_72996_f)
			{
				if( obj instanceof EntityPlayer )
				{
					EntityPlayer ep = (EntityPlayer)obj;

					// And we have some players
					float dst = mc.field_71439_g.func_70032_d(ep);

					// Show the particles
					if( dst < 7.6 && dst != 0 && rand.nextInt(2000) > 1900 )
					{
						double motionX = this.rand.nextGaussian() * 0.02D;
						double motionY = this.rand.nextGaussian() * 0.02D;
						double motionZ = this.rand.nextGaussian() * 0.02D;
                    	// The particle spawns around the entity being rendered, not the nearby
                    	// player found in the loop. x and z fall within plus or minus its width. y
                    	// starts at an offset of 0.5 for EntityOtherPlayerMP or -1.0 otherwise,
                    	// plus up to its height.
                    	mc.field_71438_f.func_72708_a("heart", entity.field_70165_t + this.rand.nextFloat() * entity.field_70130_N * 2.0F - entity.field_70130_N, entity.field_70163_u + (entity instanceof EntityOtherPlayerMP ? 0.5D : -1.0D) + this.rand.nextFloat() * entity.field_70131_O, entity.field_70161_v + this.rand.nextFloat() * entity.field_70130_N * 2.0F - entity.field_70130_N, motionX, motionY, motionZ);
					}
				}
			}

		}
	}

}
