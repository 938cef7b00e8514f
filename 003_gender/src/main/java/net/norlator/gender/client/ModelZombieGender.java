/*
 * Zombie model that adds the same six chest boxes as the player model, drawn over the base zombie
 * render. Each rotation pass copies the body angles onto the boxes. The render pass asks
 * GenderClient.instance, by numeric entity id, whether the zombie is female. It draws the boxes
 * only when the config enables zombie genders and the zombie is not a child, and
 * GenderClient.config.settingZombieModel decides how many appear.
 */
package net.norlator.gender.client;

import net.norlator.gender.common.Gender;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.model.ModelZombie;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;

public class ModelZombieGender extends ModelZombie{

	private boolean hasSet;
	private boolean isFemale;
	
	protected ModelRenderer bT1;
	protected ModelRenderer bT2;
	protected ModelRenderer bF1;
	protected ModelRenderer bF2;
	protected ModelRenderer bF3;
	protected ModelRenderer bF4;

	/**
	 * Passes male=false, so this form gets a 64-row texture.
	 */
	public ModelZombieGender(){ this(0.0F, false); }
	/**
	 * Unlike the other constructors, this one builds none of the six boxes, so their fields stay
	 * null.
	 */
	protected ModelZombieGender(float par1, float par2, int par3, int par4){ super(par1, par2, par3, par4); }
	public ModelZombieGender(float par1, boolean male)
	{
		// male picks a texture height of 32, otherwise 64; the width is always 64.
		super(par1, 0F, 64, male ? 32 : 64);
		
		System.out.println(Gender.prefix + this.getClass().getSimpleName()+" init");
		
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
	 * Sets the model's various rotation angles. For bipeds, par1 and par2 are used for animating the movement of arms
	 * and legs, where par1 represents the time(so that arms and legs swing back and forth) and par2 represents how
	 * "far" arms and legs can swing at most.
	 */
	@Override
	public void func_78087_a(float par1, float par2, float par3, float par4, float par5, float par6, Entity entity)
	{
		// The base angles must be set before they are copied onto the chest boxes below.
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

	/**
	 * Renders the model, adding the female parts for female adult zombies.
	 */
	@Override
	public void func_78088_a(Entity entity, float par2, float par3, float par4, float par5, float par6, float scale)
	{
		super.func_78088_a(entity, par2, par3, par4, par5, par6, scale);

		if( !hasSet )
			isFemale = GenderClient.instance.isZombieFemale( entity.func_145782_y() );
		
		// The entity is cast without a check, so this model must only render EntityZombie
		// instances. The child check keeps the boxes off baby zombies.
		if( GenderClient.config.enableZombieGenders && isFemale && !((EntityZombie)entity).func_70631_g_() )
			this.renderFemale(entity, scale);
	}

	/**
	 * Render the female version of the zombie model
	 */
	private void renderFemale(Entity entity, float scale)
	{
		// Setting 0 draws nothing, 2 draws all six boxes, and any other value draws only bT1 and
		// bT2. Unlike the player model, a negative setting still draws the two bT boxes.
		if( GenderClient.config.settingZombieModel == 0 )
			return;

		this.bT1.func_78785_a(scale);
		this.bT2.func_78785_a(scale);
		if( GenderClient.config.settingZombieModel != 2 )
			return;

		this.bF1.func_78785_a(scale);
		this.bF2.func_78785_a(scale);
		this.bF3.func_78785_a(scale);
		this.bF4.func_78785_a(scale);
	}

}
