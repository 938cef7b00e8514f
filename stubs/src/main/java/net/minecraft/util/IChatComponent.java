// Stand-in for Minecraft's IChatComponent (stubs/: the host the mods run in).
package net.minecraft.util;

public interface IChatComponent {
	/** The text with its formatting codes. */
	String func_150254_d();

	/** The text without its formatting codes. */
	String func_150260_c();
}
