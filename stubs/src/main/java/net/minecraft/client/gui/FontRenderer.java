// Stand-in for the Minecraft client (stubs/: the host the mods run in): drawing prints [draw] lines.
package net.minecraft.client.gui;

import net.minecraft.client.main.GameSide;
import net.minecraft.util.EnumChatFormatting;

public class FontRenderer {
	public int func_78276_b(String text, int x, int y, int color) {
		GameSide.drawn("[draw] string " + x + " " + y + " " + Integer.toHexString(color) + " " + text);
		return x + func_78256_a(text);
	}

	public int func_78261_a(String text, int x, int y, int color) { return func_78276_b(text, x, y, color); }

	public int func_175063_a(String text, float x, float y, int color) { return func_78276_b(text, (int) x, (int) y, color); }

	/** Six pixels a character. */
	public int func_78256_a(String text) { return text == null ? 0 : EnumChatFormatting.func_110646_a(text).length() * 6; }
}
