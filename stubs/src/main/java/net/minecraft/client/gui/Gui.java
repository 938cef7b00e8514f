// Stand-in for the Minecraft client (stubs/: the host the mods run in): drawing prints [draw] lines.
package net.minecraft.client.gui;

import net.minecraft.client.main.GameSide;

public class Gui {
	public static void func_73734_a(int left, int top, int right, int bottom, int color) {
		GameSide.drawn("[draw] rect " + left + " " + top + " " + right + " " + bottom + " " + Integer.toHexString(color));
	}

	public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
		font.func_78261_a(text, x - font.func_78256_a(text) / 2, y, color);
	}

	public void func_73731_b(FontRenderer font, String text, int x, int y, int color) { font.func_78261_a(text, x, y, color); }

	public void func_73729_b(int x, int y, int u, int v, int width, int height) {
		GameSide.drawn("[draw] textured " + x + " " + y + " " + u + " " + v + " " + width + " " + height);
	}
}
