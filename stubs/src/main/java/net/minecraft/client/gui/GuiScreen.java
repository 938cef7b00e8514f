// Stand-in for the Minecraft client (stubs/: the host the mods run in): drawing prints [draw] lines.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.GameSide;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	public int field_146294_l, field_146295_m;
	protected List field_146292_n = new ArrayList();
	protected FontRenderer field_146289_q;

	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() { }

	public void func_73876_c() { }

	public void func_146281_b() { }

	public boolean func_73868_f() { return true; }

	public void func_146276_q_() { }

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (Object b : field_146292_n) ((GuiButton) b).func_146112_a(field_146297_k, mouseX, mouseY);
	}

	/** Escape closes the screen. */
	protected void func_73869_a(char c, int keyCode) {
		if (keyCode == 1) field_146297_k.func_147108_a(null);
	}

	protected void func_73864_a(int mouseX, int mouseY, int button) throws IOException {
		if (button != 0) return;
		for (Object o : new ArrayList(field_146292_n)) {
			GuiButton b = (GuiButton) o;
			if (b.func_146116_c(field_146297_k, mouseX, mouseY)) {
				func_146284_a(b);
				return;
			}
		}
	}

	protected void func_146284_a(GuiButton button) { }

	/** The mouse: a click the host made reaches func_73864_a. */
	public void func_146274_d() throws IOException {
		if (GameSide.clicked) func_73864_a(GameSide.mouseX, GameSide.mouseY, 0);
	}

	/** The host types a key into this screen. */
	public void hostKey(char c, int keyCode) { func_73869_a(c, keyCode); }
}
