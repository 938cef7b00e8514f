package net.norlaTor.Gender;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Stores the modifications we want to make to the game when we start it up.
 * 
 */
public class Config {

	//This file stores all of the client and server options
	private File file;

	//List for viewing models
	public final ArrayList<String> modelNames = new ArrayList<String>();

	//The debug mode
	public boolean enableDebugMode;

	//Which player settings that take priority (client == true / server == false)
	public static boolean priorityModeClient = true;

	public boolean clientIgnoringOwnHC;

	//If player genders should have name colors defined 
	public boolean enableNameColors;

	public boolean enableChatColors;

	//If players should have genders at all
	public boolean enablePlayerGenders;

	public boolean enablePlayerChildren;

	//If we should play sounds when hurting players etc
	public boolean enablePlayerGenderSounds;

	//If zombies should have genders
	public boolean enableZombieGenders;

	//Zombie model (2,1,0)
	public byte settingZombieModel;

	//Default gender
	public static final byte defaultSettingPlayerModel = 2; //1=cyn,2=stephy,0=default
	public boolean defaultSettingPlayerGenderFemale;

	//Default age for playermodel
	public boolean defaultSettingPlayerAgeChild = false;

	/**
	 * Order matters: defaults() runs first so any key missing from gender.cfg keeps its default,
	 * readList() then overrides, and saveList() rewrites the file with every key filled in.
	 */
	public Config(File dir) {
		System.out.println("[Gender] " + this.getClass().getSimpleName()
				+ " initilized");
		file = new File(dir, "gender.cfg");
		modelNames.add("stephanie");
		modelNames.add("cynthia");
		modelNames.add("default");
		defaults();
		if (!file.exists()) {
			try {
				file.createNewFile();
			}
			catch (IOException e) {
				// enableDebugMode is always false here because defaults() has run and the file is
				// not read yet, so only the short message prints.
				if (enableDebugMode) {
					e.printStackTrace();
				}
				else {
					System.out.println("[Gender] Failed to create or locate file " + file.getName() + " with error: "+e.getMessage());
				}
			}
		}
		System.out.println(file.getAbsolutePath());
		readList();
		// Rewrites the whole file in a fixed key order, so a new or partial file gets every key
		// and unknown keys are dropped.
		saveList();
	}

	/**
	 * Also resets the static priorityModeClient, which every Config instance shares.
	 */
	public void defaults() {
		enableDebugMode = false;
		priorityModeClient = true;
		clientIgnoringOwnHC = false;
		enableNameColors = true;
		enableChatColors = true;
		enablePlayerGenders = true;
		enablePlayerChildren = true;
		enablePlayerGenderSounds = true;
		enableZombieGenders = true;
		settingZombieModel = 1;
		defaultSettingPlayerGenderFemale = false;
		defaultSettingPlayerAgeChild = false;

	}

	private void readList() {
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			String line = "";
			while ((line = reader.readLine()) != null) {
				// A value counts as true only if it is exactly "true", so "TRUE" or "yes" read as
				// false. A line without a value is skipped. A non-byte settingZombieModel throws and
				// ends the loop, and keys read before it keep their values.
				String[] parts = line.split("=");
				if (parts.length < 2) continue;
				if (parts[0].equals("enableDebugMode"))
					enableDebugMode = parts[1].equals("true");
				else if (parts[0].equals("enableClientPriority"))
					priorityModeClient = parts[1].equals("true");
				else if (parts[0].equals("enableNameColors"))
					enableNameColors = parts[1].equals("true");
				else if (parts[0].equals("enableChatColors"))
					enableChatColors = parts[1].equals("true");
				else if (parts[0].equals("enablePlayerGenders"))
					enablePlayerGenders = parts[1].equals("true");
				else if (parts[0].equals("enablePlayerChildren"))
					enablePlayerChildren = parts[1].equals("true");
				else if (parts[0].equals("enablePlayerGenderSounds"))
					enablePlayerGenderSounds = parts[1].equals("true");
				else if (parts[0].equals("defaultSettingPlayerGenderFemale"))
					defaultSettingPlayerGenderFemale = parts[1]
							.equals("true");
				else if (parts[0].equals("defaultSettingPlayerAgeChild"))
					defaultSettingPlayerAgeChild = parts[1].equals("true");
				else if (parts[0].equals("enableZombieGenders"))
					enableZombieGenders = parts[1].equals("true");
				else if (parts[0].equals("settingZombieModel"))
					settingZombieModel = Byte
							.parseByte(parts[1]);
			}
		}
		catch (Exception exception) {
			System.out.println("[Gender] Failed to load modification settings: "
					+ exception);
		}
	}

	private void saveList() {
		try {
			PrintWriter writer;
			// FileWriter truncates the file, and autoflush is off, so nothing reaches disk until
			// close().
			writer = new PrintWriter(new FileWriter(file), false);
			writer.println("enableDebugMode=" + enableDebugMode);
			// The key is "enableClientPriority", not the field name, and it must match the key
			// checked in readList().
			writer.println("enableClientPriority="
					+ priorityModeClient);
			writer.println("enableNameColors=" + enableNameColors);
			writer.println("enableChatColors=" + enableChatColors);
			writer.println("enablePlayerGenders="
					+ enablePlayerGenders);
			writer.println("enablePlayerChildren="
					+ enablePlayerChildren);
			writer.println("enablePlayerGenderSounds="
					+ enablePlayerGenderSounds);
			writer.println("defaultSettingPlayerGenderFemale="
					+ defaultSettingPlayerGenderFemale);
			writer.println("defaultSettingPlayerAgeChild="
					+ defaultSettingPlayerAgeChild);
			writer.println("enableZombieGenders="
					+ enableZombieGenders);
			writer.println("settingZombieModel=" + settingZombieModel);
			writer.close();
		}
		catch (Exception exception) {
			System.out
			.println("[Gender] Failed to save modification settings: "
					+ exception);
		}
	}

	public void updateConfig() {
		saveList();
	}

	public boolean isEnablePlayerGenders() {
		return enablePlayerGenders;
	}

	public boolean isPlayerChildrenEnabled() {
		return enablePlayerChildren;
	}

	/**
	 * True means client settings take priority and false means server settings do.
	 */
	public boolean priorityMode() {
		return priorityModeClient;
	}
}
