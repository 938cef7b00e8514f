// Stand-in for Minecraft's EnumChatFormatting (stubs/: the host the mods run in).
package net.minecraft.util;

public enum EnumChatFormatting {
	DARK_AQUA('3'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'), WHITE('f'),
	BOLD('l'), ITALIC('o'), RESET('r');

	private final char code;

	EnumChatFormatting(char code) { this.code = code; }

	/** The text without its formatting codes. */
	public static String func_110646_a(String text) {
		return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}

	@Override
	public String toString() { return "\u00a7" + code; }
}
