/*
 * Extends the biped player model with six extra boxes on the chest, drawn after the normal model.
 * The rotation pass copies the body's angles onto each box so they turn with the torso. The render
 * pass draws them only for an EntityPlayer whose first shown flag is set, whose second is clear,
 * and who wears no chest armor. The flags and the model level come from
 * ManagerPlayerClient.instance, keyed by display name; level 1 draws two boxes and level 2 draws
 * all six.
 */
package net.norlator.gender.client;

import java.util.Random;

import net.norlator.gender.common.Gender;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ModelPlayerGender extends ModelBiped {

	/**
	 * bT1 and bT2 are drawn for any model level above zero; bF1 to bF4 are drawn only for level 2.
	 */
	protected ModelRenderer bT1;
	protected ModelRenderer bT2;
	protected ModelRenderer bF1;
	protected ModelRenderer bF2;
	protected ModelRenderer bF3;
	protected ModelRenderer bF4;

	private Random rand;

	private Minecraft mc;

	public ModelPlayerGender() { this(0F); }
	public ModelPlayerGender(float par1) { this(par1, 0F); }
	public ModelPlayerGender(float par1, float par2) 
	{
		// The texture size is fixed at 64 by 32, and the texture offsets of the boxes below must
		// fit inside it.
		super(par1, par2, 64, 32);

		System.out.println(Gender.prefix + this.getClass().getSimpleName()+" init");

		this.mc = Minecraft.func_71410_x();
		this.rand = new Random();

		// For each box, the first call sets its corner offset and size in model pixels, and the
		// second puts its rotation point at the model origin.
		this.bT1 = new ModelRenderer(this, 20, 20);
		this.bT1.func_78789_a(-3F, 1F, -3F, 6, 1, 1);
		this.bT1.func_78793_a(0F, 0F, 0F);

		this.bT2 = new ModelRenderer(this, 19, 21);
		this.bT2.func_78789_a(-4F, 2F, -3F, 8, 3, 1);
		this.bT2.func_78793_a(0F, 0F, 0F);

		this.bF1 = new ModelRenderer(this, 20, 21);
		this.bF1.func_78789_a(-3F, 2F, -4F, 6, 1, 1);
		this.bF1.func_78793_a(0F, 0F, 0F);

		this.bF2 = new ModelRenderer(this, 19, 22);
		this.bF2.func_78789_a(-4F, 3F, -4F, 8, 1, 1);
		this.bF2.func_78793_a(0F, 0F, 0F);

		this.bF3 = new ModelRenderer(this, 20, 23);
		this.bF3.func_78789_a(-3F, 4F, -4F, 2, 1, 1);
		this.bF3.func_78793_a(0F, 0F, 0F);

		this.bF4 = new ModelRenderer(this, 23, 23);
		this.bF4.func_78789_a(1F, 4F, -4F, 2, 1, 1);
		this.bF4.func_78793_a(0F, 0F, 0F);
		
	}
	
	/**
	 * Sets the models various rotation angles then renders the model.
	 */
	@Override
	public void func_78088_a(Entity entity, float par2, float par3, float par4, float par5, float par6, float scale)
	{
		// The base model is drawn first, so the extra boxes are layered on top at the same scale.
		super.func_78088_a(entity, par2, par3, par4, par5, par6, scale);

		if( entity instanceof EntityPlayer )
		{
			EntityPlayer ep = (EntityPlayer)entity;

			// The array is read at index 0 and 1 with no length check, so it must hold at least
			// two entries.
			boolean[] b = ManagerPlayerClient.instance.getShownValues(ep.getDisplayName());

			// Example: first flag true, second false and no chestplate draws the boxes, at the
			// level getShownModel reports for the same name.
			if( b[0] && !hasChestplate(ep) && !b[1] )
				renderFemale(ManagerPlayerClient.instance.getShownModel(ep.getDisplayName()), scale);
		}
	}

	/**
	 * Render the female version of the player model
	 */
	private void renderFemale(int model, float scale)
	{
		// Level 0 or below draws nothing, 1 draws the two bT boxes, 2 adds the four bF boxes, and
		// any level above 2 draws only the bT boxes.
		if( model > 0 )
		{
			this.bT1.func_78785_a(scale);
			this.bT2.func_78785_a(scale);
			if( model == 2 )
			{
				this.bF1.func_78785_a(scale);
				this.bF2.func_78785_a(scale);
				this.bF3.func_78785_a(scale);
				this.bF4.func_78785_a(scale);
			}
		}
	}

	/**
	 * Sets the models various rotation angles.
	 */
	@Override
	public void func_78087_a(float par1, float par2, float par3, float par4, float par5, float par6, Entity entity)
	{
		// super must run first so the body angles are current before they are copied. Without the
		// copy, the extra boxes would stay fixed while the torso turns.
		super.func_78087_a(par1, par2, par3, par4, par5, par6, entity);

		this.bT1.field_78795_f = this.field_78115_e.field_78795_f;
		this.bT1.field_78796_g = this.field_78115_e.field_78796_g;
		this.bT1.field_78808_h = this.field_78115_e.field_78808_h;

		this.bT2.field_78795_f = this.field_78115_e.field_78795_f;
		this.bT2.field_78796_g = this.field_78115_e.field_78796_g;
		this.bT2.field_78808_h = this.field_78115_e.field_78808_h;

		this.bF1.field_78795_f = this.field_78115_e.field_78795_f;
		this.bF1.field_78796_g = this.field_78115_e.field_78796_g;
		this.bF1.field_78808_h = this.field_78115_e.field_78808_h;

		this.bF2.field_78795_f = this.field_78115_e.field_78795_f;
		this.bF2.field_78796_g = this.field_78115_e.field_78796_g;
		this.bF2.field_78808_h = this.field_78115_e.field_78808_h;

		this.bF3.field_78795_f = this.field_78115_e.field_78795_f;
		this.bF3.field_78796_g = this.field_78115_e.field_78796_g;
		this.bF3.field_78808_h = this.field_78115_e.field_78808_h;

		this.bF4.field_78795_f = this.field_78115_e.field_78795_f;
		this.bF4.field_78796_g = this.field_78115_e.field_78796_g;
		this.bF4.field_78808_h = this.field_78115_e.field_78808_h;

	}

	@Override
	public void func_78110_b(float par1)
	{
		super.func_78110_b(par1);
	}

	@Override
	public void func_78111_c(float par1)
	{
		super.func_78111_c(par1);
	}

	/**
	 * Walks the four armor slots from index 3 down to 0, skipping empty ones. Returns true at the
	 * first stack whose item is ItemArmor with armor type 1. Example: stacks of armor type 0 and 3
	 * give false, and any stack of type 1 gives true.
	 */
	protected static boolean hasChestplate(EntityPlayer player) 
	{
		ItemStack currentCheck;

		for( int num = 0; num < 4; num++ )
		{
			currentCheck = player.field_71071_by.func_70440_f(3 - num);

			// Something isn't here
			if( currentCheck == null )
				continue;

			// Check for a chest item
			if( (currentCheck.func_77973_b() instanceof ItemArmor) && (((ItemArmor) currentCheck.func_77973_b()).field_77881_a == 1) )
				return true;
		}

		return false;
	}

}
