/*
 * Keeps a fixed table of usernames with code strings in two parallel lists that share an index.
 * The queries match names case-insensitively and test the code string for letters.
 * hardCodeClientObjectsOnce copies the table into ManagerInfoClient records a single time. A model
 * is whatever remains after the letters are stripped.
 */
package net.norlaTor.Gender.util;

import java.util.ArrayList;

import net.norlaTor.Gender.client.ManagerInfoClient;
import net.norlaTor.Gender.common.PlayerInfo;

public final class SpecialFew
{
	/**
	 * Must stay declared before values, because initHard, which runs while values is initialised,
	 * adds to this list.
	 */
	private static ArrayList<String> usernames = new ArrayList<String>();
	// per-user codes: f/m gender, c/a age, d donator, remaining digits model
	private static ArrayList<String> values = initHard();
	private static boolean clientObjectsHardCoded;
	
	/**
	 * Adds each name and its code in the same statement pair so the indexes of the two lists stay
	 * aligned.
	 */
	private static ArrayList<String> initHard()
	{
		System.out.println("[Gender] Hardcoding complete.");
		ArrayList<String> m = new ArrayList<String>();
		usernames.add("PlayerOne");						m.add("f2");
		usernames.add("PlayerTwo");						m.add("m");
		
		usernames.add("PlayerThree");					m.add("cd");
		usernames.add("PlayerFour");					m.add("f");
		
		return m;
	}
	
	/**
	 * An unlisted name gives null here and so returns false.
	 */
	public static boolean isDonator(String s)
	{
		String v = getIgnorecaseValue(s);
		if(v == null)
			return false;
		return v.contains("d");
	}
	
	public static boolean hasHardCode(String s)
	{
		return getIgnorecaseKey(s) != null;
	}
	
	public static boolean hasHardCodedGender(String s)
	{
		String v = getIgnorecaseValue(s);
		if(v == null)
			return false;
		return v.contains("f") || v.contains("m");
	}
	
	public static boolean hasHardCodedAge(String s)
	{
		String v = getIgnorecaseValue(s);
		if(v == null)
			return false;
		return v.contains("a") || v.contains("c");
	}
	
	public static boolean isHardCodedFemale(String s)
	{
		String v = getIgnorecaseValue(s);
		if(v == null)
			return false;
		return v.contains("f");
	}
	
	public static boolean isHardCodedChild(String s)
	{
		String v = getIgnorecaseValue(s);
		if(v == null)
			return false;
		return v.contains("c");
	}
    
    /**
     * Returns the stored spelling for a case-insensitive match, or the input unchanged.
     */
    public static String correctCase(String s)
    {
        for (String t : usernames)
            if (t.equalsIgnoreCase(s))
                return t;

        return s;
    }
    
    private static String getIgnorecaseKey(String s)
    {
        for (String key : usernames)
            if (key.equalsIgnoreCase(s))
                return key;

        return null;
    }
    
    /**
     * Matches case-insensitively, then uses indexOf on the stored spelling to find the code at the
     * same position.
     */
    private static String getIgnorecaseValue(String s)
    {
        for (String t : usernames)
            if (t.equalsIgnoreCase(s))
                return values.get(usernames.indexOf(t));

        return null;
    }
    
    public static void hardCodeClientObjectsOnce()
    {
    	// The flag is set before the loop, so later calls return at once even if this pass throws
    	// part-way.
    	if(clientObjectsHardCoded) return;
    	clientObjectsHardCoded = true;
    	
    	for(int i = 0; i < usernames.size(); i++)
    	{
        	String s = usernames.get(i);
    		if(s != null)
        	{
        		PlayerInfo info = ManagerInfoClient.instance.get(s);

        		info.setFemale(values.get(i).contains("f"));
        		info.setChild(values.get(i).contains("c"));
        		info.setModel(getModel(i, s));
        	}
    	}
    }

    /**
     * "f2" gives model 2. "cd" has no digits left after stripping, so References.defaultModelSize
     * is used. The guard keeps Byte.parseByte from seeing an empty string.
     */
    private static byte getModel(int i, String s)
    {
        byte hardcodedModel;
        
        if (hasHardCodedModel(s))
            hardcodedModel = getHardcodedModel(i);
        else
            hardcodedModel = (byte) References.defaultModelSize;
        return hardcodedModel;
    }
    
    /**
     * indexOf is case-sensitive, so the name must be in its stored spelling, e.g. from
     * correctCase.
     */
    public static byte getHardcodedModel(String s)
    {
    	return getHardcodedModel(usernames.indexOf(s));
    }
    
    /**
     * Strips every code letter and parses the rest. "f2" becomes "2", which gives 2.
     */
    public static byte getHardcodedModel(int i)
    {
    	String strip = values.get(i);
    	strip = strip.replace("d", "");
    	strip = strip.replace("f", "");
    	strip = strip.replace("m", "");
    	strip = strip.replace("a", "");
    	strip = strip.replace("c", "");
    	
		return Byte.parseByte(strip);
    }

    /**
     * Strips the same letters as getHardcodedModel. A model exists only when something is left
     * over.
     */
    public static boolean hasHardCodedModel(String s)
    {
    	String strip = getIgnorecaseValue(s);

    	if(strip != null)
        {
        	strip = strip.replace("d", "");
        	strip = strip.replace("f", "");
        	strip = strip.replace("m", "");
        	strip = strip.replace("a", "");
        	strip = strip.replace("c", "");
        	if(strip.length() > 0) return true;
        }

    	return false;
    }
}
