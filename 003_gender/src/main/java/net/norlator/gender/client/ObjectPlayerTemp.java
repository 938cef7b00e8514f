/*
 * Holds a player's female and child flags and model level, plus a public hasSkin flag that starts
 * false for other code to set. The constructor passes the finished object to a new HTTPThread.
 * refreshDefaultTexture maps the two flags to one of four GenderClient textures.
 */
package net.norlator.gender.client;

import net.minecraft.util.ResourceLocation;

public class ObjectPlayerTemp {

	private String username;
	private boolean isFemale, isChild;
	private int model;

	public boolean hasSkin = false;

	public ObjectPlayerTemp(String username, boolean isFemale, boolean isChild, int model)
	{
		this.username 	= username;
		this.isFemale 	= isFemale;
		this.isChild 	= isChild;
		this.model 		= model;

		// Runs after all fields are assigned, since the object leaves the constructor here.
		new HTTPThread(this);
	}

	private ResourceLocation getDefaultTexture()
	{
		ResourceLocation skinDefault;
		if( isChild )
		{
			skinDefault = isFemale ? GenderClient.texFemaleC : GenderClient.texMaleC;
		}
		else
		{
			skinDefault = isFemale ? GenderClient.texFemale : GenderClient.texMale;
		}

		return skinDefault;
	}

	public String getUsername(){ return this.username; }
	public boolean isFemale(){ return this.isFemale; }
	public boolean isChild(){ return this.isChild; }
	public int getTmpModel(){ return this.model; }

	/**
	 * The child flag picks the C variants first, then the female flag picks female or male.
	 * Example: isChild true and isFemale false returns texMaleC.
	 */
	protected ResourceLocation refreshDefaultTexture()
	{
		ResourceLocation skinDefault;
		if( isChild )
		{
			skinDefault = isFemale ? GenderClient.texFemaleC : GenderClient.texMaleC;
		}
		else
		{
			skinDefault = isFemale ? GenderClient.texFemale : GenderClient.texMale;
		}
		return skinDefault;
	}

	public boolean hasSkin(){ return this.hasSkin; }
	
}
