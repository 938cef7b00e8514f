/*
 * Keeps per-player display settings in one static list of keepers, found by case-insensitive
 * username. Each keeper holds up to four PSObj slots, chosen by the byte side constants.
 * setOrCreateForSideWithSettings fills or overwrites a slot, and resetForSide clears one and may
 * drop the whole keeper. PSObj stores female, child and model as bytes where -1 means unset, which
 * PlayerSettingLogic reads in priority order.
 */
package net.norlaTor.Gender.common;

import java.util.ArrayList;

import net.norlaTor.Gender.Config;
import net.norlaTor.Gender.Gender;

public class PlayerSettingsManager 
{
	protected static PlayerSettingsManager instance;
	
	/**
	 * Static and handed out as is by getKeepers, so all managers and callers share and can change
	 * one list.
	 */
	private static ArrayList<PlayerSettingKeeper> keepers = new ArrayList<>();
	
	public static final byte CLIENT = 0;
	public static final byte TEMP = 1;
	public static final byte SERVER = 2;
	public static final byte HC = -1;
	
	public PlayerSettingsManager()
	{
		instance = this;
	}
	
	public static PlayerSettingsManager getInstance()
	{
		return instance;
	}
	
	public static ArrayList<PlayerSettingKeeper> getKeepers()
	{
		return keepers;
	}
	
	/**
	 * Linear, case-insensitive scan returning the first match; a null name matches nothing, since
	 * equalsIgnoreCase(null) is false.
	 */
	public static PlayerSettingKeeper get(String name)
	{
		for (int i = 0; i < keepers.size(); i++)
		{
			PlayerSettingKeeper k = keepers.get(i);
			if (k.getUsername().equalsIgnoreCase(name))
			{
				return k;
			}
		}
		return null;
	}
	
	/**
	 * Checks first so a name gets one keeper; "Alex" and "alex" share the keeper made with the
	 * first spelling.
	 */
	public PlayerSettingKeeper newKeeper(String username)
	{
		PlayerSettingKeeper g = get(username);
		if (g == null)
		{
			PlayerSettingKeeper k = new PlayerSettingKeeper(username);
			keepers.add(k);
			return k;
		}
		return g;
	}
	
	public PlayerSettingKeeper getOrCreate(String name)
	{
		PlayerSettingKeeper k = get(name);
		if (k == null)
			k = newKeeper(name);
		return k;
	}

	/**
	 * Gets or creates the keeper for the given user and, when it has no client
	 * settings, gives it the configured defaults.
	 * @return Returns the PlayerSettingKeeper for the user
	 */
	public PlayerSettingKeeper getOrCreateForClientWithDefaultSettings(String username)
	{
		PlayerSettingKeeper k = getOrCreate(username);
		// Existing client settings are never overwritten; only a missing client slot gets the
		// defaults, written as 1 or 0 rather than -1.
		if (k.getClient() != null)
			return k;
		byte femaleByte = (byte) (Gender.instance.getConfig().defaultSettingPlayerGenderFemale ? 1 : 0);
		int childByte = (Gender.instance.getConfig().defaultSettingPlayerAgeChild ? 1 : 0);
		// The model is always the default one here, as in the no-argument PSObj constructor.
		k.setOrCreateForSideWithSettings(CLIENT, femaleByte, (byte)childByte, Config.defaultSettingPlayerModel);
		return k;
	}
	

	public class PlayerSettingKeeper
	{
		private String username;
		
		private PSObj psHC; // Displays if set;
		
		private PSObj psServer;
		private PSObj psClient;
		private PSObj psTemp;
		
		private PlayerSettingKeeper(String username)
		{
			this.username = username;
		}

		public void setOrCreateForSideWithSettings(byte side, byte female, byte child, byte model)
		{
			System.out.println("[Gender] Creating for side with settings: " + side + " " + child + " " + model);
			// An existing slot is updated in place, so holders of that PSObj see the change; a
			// side byte other than the four constants does nothing.
			if (side == CLIENT)
			{
				if (psClient == null)
					psClient = new PSObj(female, child, model);
				else
				{
					psClient.female = female;
					psClient.child = child;
					psClient.model = model;
				}
			}
			else if (side == TEMP)
			{
				if (psTemp == null)
					psTemp = new PSObj(female, child, model);
				else
				{
					psTemp.female = female;
					psTemp.child = child;
					psTemp.model = model;
				}
			}
			else if (side == SERVER)
			{
				if (psServer == null)
					psServer = new PSObj(female, child, model);
				else
				{
					psServer.female = female;
					psServer.child = child;
					psServer.model = model;
				}
			}
			else if (side == HC)
			{
				if (psHC == null)
				{
					// The first HC setting also gives a missing client slot PSObj defaults, after
					// which getOrCreateForClientWithDefaultSettings returns early.
					psHC = new PSObj(female, child, model);
					if (psClient == null)
						psClient = new PSObj();
				}
				else
				{
					psHC.female = female;
					psHC.child = child;
					psHC.model = model;
				}
			}
		}
		
		public void resetForSide(byte side)
		{
			if (side == CLIENT)
				psClient = null;
			if (side == TEMP)
				psTemp = null;
			if (side == SERVER)
				psServer = null;
			// With HC unset the keeper leaves the list along with any sides still set; resetting
			// TEMP while SERVER is set drops both, and get then returns null.
			if (psHC == null)
				keepers.remove(this);
		}
		
		
		public String getUsername() {
			return username;
		}

		public PSObj getServer() {
			return psServer;
		}

		public PSObj getClient() {
			return psClient;
		}

		public PSObj getTemp() {
			return psTemp;
		}
		
		public PSObj getHC() {
			return psHC;
		}

		public class PSObj
		{
			private byte female = -1; // -1 is no value. 0 is false, 1 is true.
			private byte child = -1; // -1 is no value. 0 is false, 1 is true.
			private byte model = -1; // -1 is no value.
			
			/**
			 * Config flags only raise female or child to 1; when false they stay -1, unlike the 0
			 * written by getOrCreateForClientWithDefaultSettings.
			 */
			private PSObj()
			{
				if (Gender.instance.getConfig().defaultSettingPlayerGenderFemale) female = 1;
				if (Gender.instance.getConfig().defaultSettingPlayerAgeChild) child = 1;
				model = Config.defaultSettingPlayerModel;
			}
			
			public PSObj(byte female, byte child, byte model)
			{
				this.female = female;
				this.child = child;
				this.model = model;
			}
			
			public byte isFemale()
			{
				return female;
			}
			public byte isChild()
			{
				return child;
			}
			public byte getModel()
			{
				return model;
			}
			public void setFemale(byte f)
			{
				this.female = f;
			}
			public void setChild(byte c)
			{
				this.child = c;
			}
			public void setModel(byte m)
			{
				this.model = m;
			}
			/**
			 * Flips 0 and 1; an unset value becomes 1, and any other positive value becomes 0.
			 */
			public void toggleGender()
			{
				if (female > -1)
				{
					if (female == 0) female = 1;
					else female = 0;
				}
				else
				{
					female = 1;
				}
			}
			public void toggleAge()
			{
				if (child > -1)
				{
					if (child == 0) child = 1;
					else child = 0;
				}
				else
				{
					child = 1;
				}
			}
			/**
			 * Cycles 0, 1, 2, 0; any value of 2 or more wraps to 0, and an unset model takes the
			 * configured default.
			 */
			public void incrementModel()
			{
				if (model > -1)
				{
					if (model >= 2) model = 0;
					else model++;
				}
				else
				{
					model = Config.defaultSettingPlayerModel;
				}
			}
		}
	}
}
