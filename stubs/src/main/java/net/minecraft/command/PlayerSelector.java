// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.command;

public class PlayerSelector {
	/** Whether the word is a selector such as @a that can match several players. */
	public static boolean func_82377_a(String word) { return word.startsWith("@"); }
}
