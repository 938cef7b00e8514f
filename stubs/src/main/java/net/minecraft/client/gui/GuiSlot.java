// Stand-in for the Minecraft client (stubs/: the host the mods run in): drawing prints [draw] lines.
// A click on a row selects it, handled by whichever of the two mouse paths (1.8's func_178039_p,
// 1.7.10's func_148128_a) runs first.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.GameSide;
import net.minecraft.client.renderer.Tessellator;

public abstract class GuiSlot {
	protected final Minecraft field_148161_k;
	protected int field_148155_a, field_148158_l, field_148153_b, field_148154_c;
	protected final int field_148149_f;

	public GuiSlot(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
		field_148161_k = mc;
		field_148149_f = slotHeight;
		func_148122_a(width, height, top, bottom);
	}

	public void func_148122_a(int width, int height, int top, int bottom) {
		field_148155_a = width;
		field_148158_l = height;
		field_148153_b = top;
		field_148154_c = bottom;
	}

	protected abstract int func_148127_b();

	protected abstract void func_148144_a(int index, boolean doubleClick, int mouseX, int mouseY);

	protected abstract boolean func_148131_a(int index);

	protected int func_148138_e() { return func_148127_b() * field_148149_f; }

	protected abstract void func_148123_a();

	/** Draws a row, 1.7.10's form. */
	protected void func_148126_a(int index, int x, int y, int height, Tessellator tessellator, int mouseX, int mouseY) { }

	/** Draws a row, 1.8's form. */
	protected void func_180791_a(int index, int x, int y, int height, int mouseX, int mouseY) { }

	public void func_148147_a(GuiButton button) { }

	public void func_178039_p() {
		if (!GameSide.clicked) return;
		int x = GameSide.mouseX, y = GameSide.mouseY, index = (y - field_148153_b - 4) / field_148149_f;
		if (y >= field_148153_b + 4 && y < field_148154_c && Math.abs(x - field_148155_a / 2) <= 110 && index < func_148127_b()) {
			GameSide.clicked = false;
			func_148144_a(index, false, x, y);
		}
	}

	public void func_148128_a(int mouseX, int mouseY, float partialTicks) {
		func_178039_p();
		func_148123_a();
		int x = field_148155_a / 2 - 110 + 2;
		for (int i = 0; i < func_148127_b(); i++) {
			int y = field_148153_b + 4 + i * field_148149_f;
			if (func_148131_a(i)) Gui.func_73734_a(x - 2, y - 2, x + 218, y + field_148149_f - 2, 0xFF808080);
			func_148126_a(i, x, y, field_148149_f - 4, Tessellator.field_78398_a, mouseX, mouseY);
			func_180791_a(i, x, y, field_148149_f - 4, mouseX, mouseY);
		}
	}
}
