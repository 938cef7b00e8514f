package net.norlaTor.Gender.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SkinUtil
{
	public static Map<String, Boolean> players = Collections.synchronizedMap(new HashMap<String, Boolean>());

    public static boolean getHasSkin(String username)
    {
    	if(players.keySet().contains(username))
    		return players.get(username).booleanValue();
    	else
    	{
    		new HTTPThread(username); //may start a background lookup that records the result in players
        	return false;
    	}
    }
}
