/*
 * Client-side record of one player's chosen female and child flags and model level. The
 * constructor caches the config and manager references. It marks the object as GenderClient.me
 * when the name matches the logged-in session's user name, then hands itself to a new HTTPThread.
 * The female and child setters and toggles raise needsSkinUpdated so code polling that flag knows
 * the skin must be rebuilt; setClientModel does not.
 */
package net.norlator.gender.client;

import net.norlator.gender.common.SpecialFew;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.util.ResourceLocation;

public class ObjectPlayerClient {

	private String username = "";

	private boolean isFemale;
	private boolean isChild;
	private boolean hasHardCode;
	protected boolean hasSkin = false;
	public boolean needsSkinUpdated = true;

	private ManagerPlayerClient manager;

	private int model = 2;

	private ResourceLocation skinDefault;
	public ThreadDownloadImageData skinToUse;
	private Settings cfg;
	public boolean updateSkin = false;

	public ObjectPlayerClient(String username, boolean female, boolean child, int model)
	{
		this.username = username;
		this.isFemale = female;
		this.isChild = child;
		this.model = model;

		this.cfg = GenderClient.config;

		this.hasHardCode = SpecialFew.hasHardCode(username);

		this.manager = ManagerPlayerClient.instance;

		if( username.trim().equals(Minecraft.func_71410_x().func_110432_I().func_111285_a()) )
			GenderClient.me = this;

		// Runs last, after every field is set, because the object is passed out of the constructor
		// here.
		new HTTPThread(this);
	}

	public String getUsername(){ return this.username; }
	/**
	 * Asks SpecialFew again on each call instead of returning the value cached in the constructor.
	 */
	public boolean hasHardCode(){ return SpecialFew.hasHardCode(this.getUsername()); }
	public boolean isClientFemale(){ return this.isFemale; }
	public boolean isClientChild(){ return this.isChild; }
	public int getClientModel(){ return this.model; }

	public void setClientFemale(boolean female){ this.isFemale = female; this.needsSkinUpdated = true; }
	public void setClientChild(boolean child){ this.isChild = child; this.needsSkinUpdated = true; }
	/**
	 * setClientFemale already raises needsSkinUpdated, so the second assignment changes nothing
	 * further.
	 */
	public void toggleClientGender(){ this.setClientFemale(!this.isFemale);  this.needsSkinUpdated = true;}
	public void toggleClientAge(){ this.setClientChild(!this.isChild); this.needsSkinUpdated = true; }

	/**
	 * Only the level changes; needsSkinUpdated is left as it is.
	 */
	public void setClientModel(int model){ this.model = model; }


}
