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
	public final ArrayList<String> modelNames = new ArrayList<String>();
	
	protected int priorityMode = 1;
	protected boolean clientIgnoreingOwnHC;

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

	protected void defaults()
	{
		Gender.modedebug = false;
		priorityMode = 1;
		clientIgnoreingOwnHC = false;
		enableNameColors = true;
		enableChatColors = true;
		enablePlayerGenders = true;
		enablePlayerChildren = true;
		enablePlayerGenderSounds = true;
		settingPlayerModel = 2;//default
		enableZombieGenders = true;
		settingZombieModel = 1;//cynthia
	}

	private void readList()
	{
		try (BufferedReader bufferedreader = new BufferedReader(new FileReader(file)))
		{
			String s = "";

			while ((s = bufferedreader.readLine()) != null)
			{
				String[] t = s.split("=");
				if (t.length < 2)
				{
					continue;
				}
				if (t[0].equals("Gender.modedebug"))
				{
					Gender.modedebug = t[1].equals("true");
					continue;
				}
				if (t[0].equals("enableClientPriority"))
				{
					priorityMode = Integer.parseInt(t[1]);
					continue;
				}
				if (t[0].equals("enableNameColors"))
				{
					enableNameColors = t[1].equals("true");
					continue;
				}
				if (t[0].equals("enableChatColors"))
				{
					enableChatColors = t[1].equals("true");
					continue;
				}
				if (t[0].equals("enablePlayerGenders"))
				{
					enablePlayerGenders = t[1].equals("true");
					continue;
				}
				if (t[0].equals("enablePlayerChildren"))
				{
					enablePlayerChildren = t[1].equals("true");
					continue;
				}
				if (t[0].equals("enablePlayerGenderSounds"))
				{
					enablePlayerGenderSounds = t[1].equals("true");
					continue;
				}
				if (t[0].equals("settingPlayerModel"))
				{
					settingPlayerModel = Integer.parseInt(t[1]);
					continue;
				}
				if (t[0].equals("enableZombieGenders"))
				{
					enableZombieGenders = t[1].equals("true");
					continue;
				}
				if (t[0].equals("settingZombieModel"))
				{
					settingZombieModel = Integer.parseInt(t[1]);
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
