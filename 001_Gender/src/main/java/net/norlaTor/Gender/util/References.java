/*
 * Holds fixed strings and defaults shared by the command, packets and hard-coded entries, plus a
 * lookup from model byte to display name.
 */
package net.norlaTor.Gender.util;

import net.minecraft.util.EnumChatFormatting;

public class References
{
	public final static String modid = "gender";
	public final static String name = "Gender";
	public final static String version = "1.0.0";
	public final static String channel = "gender";
	public final static String prefix = "[Gender] ";
	public final static String prefixInGame = EnumChatFormatting.LIGHT_PURPLE + "[Gender] " + EnumChatFormatting.RESET;
	
	public final static int defaultModelSize = 2;
	public final static boolean defaultGender = false;
	public final static boolean defaultAge = false;
	
	public static String getModelName(byte model)
	{
		// Maps 0 to "(none)" and 1 and 2 to their fixed names. Any other byte gives "INVALID".
		return model == 0 ? "(none)" : model == 1 ? "Cynthia" : model == 2 ? "Stephanie" : "INVALID";
	}
}
