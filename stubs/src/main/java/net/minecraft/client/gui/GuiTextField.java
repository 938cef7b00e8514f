// Stand-in for the Minecraft client (stubs/: the host the mods run in): drawing prints [draw] lines.
package net.minecraft.client.gui;

import net.minecraft.client.main.GameSide;

public class GuiTextField extends Gui {
	private final int x, y, width, height;
	private String text = "";
	private int maxLength = 32;
	private boolean focused;

	/** 1.8's form. */
	public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** 1.7.10's form. */
	public GuiTextField(FontRenderer font, int x, int y, int width, int height) { this(0, font, x, y, width, height); }

	public void func_146178_a() { }

	public String func_146179_b() { return text; }

	public void func_146180_a(String text) { this.text = text.length() > maxLength ? text.substring(0, maxLength) : text; }

	public void func_146203_f(int length) { maxLength = length; }

	public void func_146195_b(boolean focus) { focused = focus; }

	public boolean func_146206_l() { return focused; }

	/** A click focuses the field when it falls inside it, and unfocuses it elsewhere. */
	public void func_146192_a(int mouseX, int mouseY, int button) {
		focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}

	/** Backspace deletes; an allowed character is added while the field is focused. */
	public boolean func_146201_a(char c, int keyCode) {
		if (!focused) return false;
		if (keyCode == 14) {
			if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
		} else if (c >= 32 && c != 127 && c != '\u00a7') {
			func_146180_a(text + c);
		} else return false;
		return true;
	}

	public void func_146194_f() {
		GameSide.drawn("[draw] textfield " + x + " " + y + " " + width + " " + height + " " + text + (focused ? "_" : ""));
	}
}
