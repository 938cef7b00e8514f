/*
 * Holds the client's chat, player and zombie options, stored as key=value lines in a file inside a
 * given directory. The constructor applies the defaults, so the fields are usable before any file
 * is read. loadList then overrides them from the file and writes the file back, which adds any
 * missing keys with their current values. The debug flag is kept in the shared Gender class but is
 * loaded and saved along with these fields.
 */
package net.norlator.gender.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;

import net.norlator.gender.common.Gender;

public class Settings
{
	private File file;
	/**
	 * The comments on the default values match positions in this list: 1 is the second name and 2
	 * the third.
	 */
	public final ArrayList<String> modelNames = new ArrayList<String>();
	
	/**
	 * Saved and read under the key enableClientPriority, although it holds an integer.
	 */
	protected int priorityMode = 1;
	protected boolean clientIgnoringOwnHC;

	public boolean enableNameColors;
	public boolean enableChatColors;
	public boolean enablePlayerGenders;
	public boolean enablePlayerChildren;
	public boolean enablePlayerGenderSounds;
	public int settingPlayerModel;
	
	public boolean enableZombieGenders;
	public int settingZombieModel;
	
	public Settings(File dir, String fileName)
	{
		System.out.println(Gender.prefix + getClass().getSimpleName() + " initilized");
		file = new File(dir, fileName);
		modelNames.add("stephanie");
		modelNames.add("cynthia");
		modelNames.add("default");
		defaults();
	}

	/**
	 * Resets each option field and also the shared debug flag, so calling this later turns debug
	 * off for the whole mod.
	 */
	protected void defaults()
	{
		Gender.modedebug = false;
		priorityMode = 1;
		clientIgnoringOwnHC = false;
		enableNameColors = true;
		enableChatColors = true;
		enablePlayerGenders = true;
		enablePlayerChildren = true;
		enablePlayerGenderSounds = true;
		settingPlayerModel = 2;//default
		enableZombieGenders = true;
		settingZombieModel = 1;//cynthia
	}

	/**
	 * Lines without '=' and unknown keys are skipped, and only the text after the first '=' is
	 * used. A boolean is true only for the exact lowercase text true, so enableNameColors=TRUE
	 * gives false. A non-numeric integer throws and ends the loop: lines already read keep their
	 * values, and later keys keep their previous ones. A missing file is reported the same way and
	 * changes nothing.
	 */
	private void readList()
	{
		try (BufferedReader bufferedreader = new BufferedReader(new FileReader(file)))
		{
			String line = "";

			while ((line = bufferedreader.readLine()) != null)
			{
				String[] parts = line.split("=");
				if (parts.length < 2)
				{
					continue;
				}
				if (parts[0].equals("Gender.modedebug"))
				{
					Gender.modedebug = parts[1].equals("true");
					continue;
				}
				if (parts[0].equals("enableClientPriority"))
				{
					priorityMode = Integer.parseInt(parts[1]);
					continue;
				}
				if (parts[0].equals("enableNameColors"))
				{
					enableNameColors = parts[1].equals("true");
					continue;
				}
				if (parts[0].equals("enableChatColors"))
				{
					enableChatColors = parts[1].equals("true");
					continue;
				}
				if (parts[0].equals("enablePlayerGenders"))
				{
					enablePlayerGenders = parts[1].equals("true");
					continue;
				}
				if (parts[0].equals("enablePlayerChildren"))
				{
					enablePlayerChildren = parts[1].equals("true");
					continue;
				}
				if (parts[0].equals("enablePlayerGenderSounds"))
				{
					enablePlayerGenderSounds = parts[1].equals("true");
					continue;
				}
				if (parts[0].equals("settingPlayerModel"))
				{
					settingPlayerModel = Integer.parseInt(parts[1]);
					continue;
				}
				if (parts[0].equals("enableZombieGenders"))
				{
					enableZombieGenders = parts[1].equals("true");
					continue;
				}
				if (parts[0].equals("settingZombieModel"))
				{
					settingZombieModel = Integer.parseInt(parts[1]);
					continue;
				}
			}
		} catch (Exception exception)
		{
			System.out.println(Gender.prefix + "Failed to load modification settings: " + exception);
		}
	}

	private void saveList()
	{
		try
		{
			// FileWriter truncates the file, so every key is written again each time. The key
			// strings here must match the ones readList compares.
			PrintWriter printwriter = new PrintWriter(new FileWriter(file), false);
			printwriter.println("Gender.modedebug=" + Gender.modedebug);
			printwriter.println("enableClientPriority=" + priorityMode);
			printwriter.println("enableNameColors=" + enableNameColors);
			printwriter.println("enableChatColors=" + enableChatColors);
			printwriter.println("enablePlayerGenders=" + enablePlayerGenders);
			printwriter.println("enablePlayerChildren=" + enablePlayerChildren);
			printwriter.println("enablePlayerGenderSounds=" + enablePlayerGenderSounds);
			printwriter.println("settingPlayerModel=" + settingPlayerModel);
			printwriter.println("enableZombieGenders=" + enableZombieGenders);
			printwriter.println("settingZombieModel=" + settingZombieModel);
			
			printwriter.close();
		} catch (Exception exception)
		{
			System.out.println(Gender.prefix + "Failed to save modification settings: " + exception);
		}
	}

	/**
	 * Reading first and then saving normalizes the file. It creates the file if it is missing, and
	 * writes back any absent key with its current value. After a bad integer, the keys that
	 * followed it are rewritten with their prior values.
	 */
	public void loadList()
	{
		readList();
		saveList();
	}

	/**
	 * Saves the list
	 */
	protected void updateConfig()
	{
		saveList();
	}
	
	public boolean isEnablePlayerGenders()
	{
		return enablePlayerGenders;
	}

	public boolean isPlayerChildrenEnabled()
	{
		return enablePlayerChildren;
	}

	public int priorityMode()
	{
		return priorityMode;
	}
}
