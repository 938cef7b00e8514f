/*
 * Fixed table of player names and flag letters, looked up ignoring case: f and m give a gender, c
 * and a an age, and d a donator mark. Each query tests its letters on their own, so a value can
 * hold several; for example, "cd" is a donator child with no fixed gender. The map is unmodifiable
 * and is built when the class is first used. hardCodeClientObjectsOnce applies the table's
 * settings to client player objects.
 */
package net.norlator.gender.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.norlator.gender.client.ManagerPlayerClient;

public final class SpecialFew
{
	/**
	 * Lookups scan every key with equalsIgnoreCase, so a plain get would miss names typed in a
	 * different case.
	 */
	private static Map<String, String> few = initHard();
	private static boolean clientObjectsHardCoded = false;

	private static Map<String, String> initHard()
	{
		System.out.println(Gender.prefix + "Hardcode init complete.");
		Map<String, String> m = new HashMap<String, String>();
		//start adding users here:
		m.put("PlayerAlpha", "f");
		m.put("PlayerBravo", "cd");
		m.put("PlayerCharlie", "f");
		m.put("PlayerDelta", "m");
		return Collections.unmodifiableMap(m);
	}

	public static boolean isDonator(String s)
	{
		String v = getIgnorecaseValue(s);
		if (v == null)
		{
			return false;
		}
		return v.contains("d");
	}

	public static boolean hasHardCode(String s)
	{
		String t = getIgnorecaseKey(s);
		return t != null;
	}

	public static boolean hasHardCodedGender(String s)
	{
		String v = getIgnorecaseValue(s);
		if (v == null)
		{
			return false;
		}
		// Returns true when either letter is present. If both are present, isHardCodedFemale then
		// reports female.
		return v.contains("f") || v.contains("m");
	}

	public static boolean hasHardCodedAge(String s)
	{
		String v = getIgnorecaseValue(s);
		if (v == null)
		{
			return false;
		}
		return v.contains("a") || v.contains("c");
	}

	public static boolean isHardCodedFemale(String s)
	{
		String v = getIgnorecaseValue(s);
		if (v == null)
		{
			return false;
		}
		return v.contains("f");
	}

	public static boolean isHardCodedChild(String s)
	{
		String v = getIgnorecaseValue(s);
		if (v == null)
		{
			return false;
		}
		return v.contains("c");
	}

	/**
	 * Returns the table's spelling of a matching name, or the input unchanged when nothing
	 * matches. For example, an all-lowercase form of a listed name comes back in the listed
	 * casing.
	 */
	public static String correctCase(String s)
	{
		for (String t : few.keySet())
		{
			if (t.equalsIgnoreCase(s))
			{
				return t;
			}
		}
		return s;
	}

	private static String getIgnorecaseKey(String s)
	{
		for (String key : few.keySet())
		{
			if (key.equalsIgnoreCase(s))
			{
				return key;
			}
		}
		return null;
	}

	private static String getIgnorecaseValue(String s)
	{
		for (String t : few.keySet())
		{
			if (t.equalsIgnoreCase(s))
			{
				return few.get(t);
			}
		}
		return null;
	}

	/**
	 * Will update client-objects with Hardcoded values upon initialization only
	 */
	public static void hardCodeClientObjectsOnce()
	{
		if (clientObjectsHardCoded)
		{
			return;
		}
		// Setting the flag first makes repeat calls do nothing. These lines copy the map entries
		// by hand, so a name added in initHard must also be added here to reach client objects.
		clientObjectsHardCoded = true;
		//start adding users here:
		ManagerPlayerClient.instance.getOrCreate("PlayerAlpha").setClientFemale(true);
		ManagerPlayerClient.instance.getOrCreate("PlayerBravo").setClientChild(true);
		ManagerPlayerClient.instance.getOrCreate("PlayerCharlie").setClientFemale(true);
		ManagerPlayerClient.instance.getOrCreate("PlayerDelta").setClientFemale(false);
	}
}
