// Stand-in for the Minecraft client (stubs/: the host the mods run in).
package net.minecraft.client.resources;

public class I18n {
	/** The key itself: the host has no language files. */
	public static String func_135052_a(String key, Object... args) { return key; }
}
