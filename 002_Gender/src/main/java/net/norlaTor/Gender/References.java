package net.norlaTor.Gender;

import net.minecraft.util.EnumChatFormatting;

public class References {

	public static final String modid = "gender";
	//Mod name and version
	public static final String name = "Gender";
	public static final String version = "1.1.0";

	//Minecraft release
	public static final String expectedMCVersion = "1.8";

	//PacketHandler name
	public static final String channel = "gender";

	//Prefix for console messages
	public static final String prefix = "[Gender] ";
	//For ingame messages
	public static final String prefixInGame = EnumChatFormatting.LIGHT_PURPLE+prefix+EnumChatFormatting.RESET;
	//Address to the mod page
	public static final String address = "http://bit.ly/gendermod";
	
	/**
	 * Starts equal to version and is replaced only when the update check returns a usable reply.
	 */
	public static String latest = version;

	/**
	 * Model codes are 0 for none, 1 for Cynthia and 2 for Stephanie. Any other byte maps to
	 * "INVALID".
	 */
	public static String getModelName(byte model) {
		return model == 0 ? "(none)" : model == 1 ? "Cynthia"
				: model == 2 ? "Stephanie" : "INVALID";
	}
}
