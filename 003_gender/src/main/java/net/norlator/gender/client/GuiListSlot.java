/*
 * Draws and handles the scrolling list of client player entries for a GuiGenderList. The entry
 * count and the row contents come from ManagerPlayerClient.instance, while the selected index is
 * read from and written to the owning GuiGenderList. Each row shows a gender label and an age
 * label. It then draws small icons cut from one 256-pixel texture for the SpecialFew flags the
 * username has, and finally the name, shifted right past those icons.
 */
package net.norlator.gender.client;

import net.norlator.gender.common.SpecialFew;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiListSlot extends GuiSlot {

	private GuiGenderList guiGender;
	private FontRenderer fr = RenderManager.field_78727_a.func_78716_a();
	@SuppressWarnings("unused")
	private GenderClient mod;
	private ResourceLocation tex = new ResourceLocation("gender",
			"texture/guigender.png");
	private ManagerPlayerClient manager = ManagerPlayerClient.instance;

	protected GuiListSlot(GuiGenderList guiNew) {
		// The final 12 matches the per-row height that func_148138_e multiplies by the entry
		// count.
		super(Minecraft.func_71410_x(), guiNew.field_146294_l, guiNew.field_146295_m, 28, guiNew.field_146295_m - 53, 12);
		this.guiGender = guiNew;
		this.fr = RenderManager.field_78727_a.func_78716_a();
	}

	protected void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
		// A click only records the index in the parent screen; the row highlight then follows from
		// func_148131_a.
		GuiGenderList.setSelectedUser(this.guiGender, slotIndex);
	}

	protected boolean func_148131_a(int index) {
		return index == GuiGenderList.getSelectedUser(this.guiGender);
	}

	protected int func_148138_e() {
		return this.func_148127_b() * 12;
	}

	protected int func_148127_b() {
		return this.manager.getListClient().size();
	}

	protected void func_148123_a() {
	}

	protected void func_148126_a(int index, int x, int y, int height, Tessellator tessellator, int mouseX, int mouseY) {
		String s = manager.getByInt(index).getUsername();
		ObjectPlayerClient gpo = manager.get(s);
		
		boolean female = gpo.isClientFemale();
		this.guiGender.func_73731_b(fr, female ? "Female" : "Male", x + 130, y, female ? 16751052 : 10070783);
		
		boolean child = gpo.isClientChild();
		guiGender.func_73731_b(fr, child ? "Child" : "Adult", x + 190, y, child ? 13553358 : 12369084);
		int color = 0xFFFFFF;
		// off starts at -1 and grows by the width of each icon drawn. With a hard code and the
		// donator flag it goes -1, 6, 13, so the name lands at x + 15.
		int off = -1;
		if (SpecialFew.hasHardCode(s)) {
			color = 0xCC66FF;
			this.drawIcon(x + off, y, 0, 60);
			off += 7;
		}
		if (SpecialFew.hasHardCodedGender(s)) {
			this.drawIcon(x + off, y, SpecialFew.isHardCodedFemale(s) ? 18 : 26, 60);
			off += 8;
		}
		if (SpecialFew.hasHardCodedAge(s)) {
			boolean hc = SpecialFew.isHardCodedChild(s);
			this.drawIcon(x + off, y, hc ? 35 : 43, 60);
			off += hc ? 5 : 7;
		}
		if (SpecialFew.isDonator(s)) {
			this.drawIcon(x + off, y, 9, 60);
			off += 7;
		}
		
		if (s.equals("ExampleUser")) {
			color = 0xFF66BB;
		}
		// Only the row whose name equals the current session's username gets the extra label,
		// drawn 50 pixels left of the name.
		boolean me = s.equals(Minecraft.func_71410_x().func_110432_I().func_111285_a());
		if(me) guiGender.func_73731_b(fr, "You ->", x + off + 2 - 50, y, color);
		guiGender.func_73731_b(fr, s, x + off + 2, y, color);
	}
	private void drawIcon(int x, int y, int tx, int ty) {
		Minecraft.func_71410_x().field_71446_o.func_110577_a(tex);
		GL11.glColor4d(1.0D, 1.0D, 1.0D, 1.0D);
		drawTexturedModalRect(x, y, tx, ty, 8, 8);
	}

	private void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
		GL11.glPushMatrix();
		// 0.00390625 is 1/256, which turns texture pixel coordinates into the 0 to 1 range; an
		// icon at u = 18 starts at 0.0703125.
		float uScale = 0.00390625F;
		float vScale = 0.00390625F;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		// The four corners go bottom-left, bottom-right, top-right, top-left, each with its
		// matching texture corner, all at depth 1.
		tessellator.func_78374_a(x, y + height, 1, u * uScale, (v + height) * vScale);
		tessellator.func_78374_a(x + width, y + height, 1, (u + width) * uScale, (v + height) * vScale);
		tessellator.func_78374_a(x + width, y, 1, (u + width) * uScale, v * vScale);
		tessellator.func_78374_a(x, y, 1, u * uScale, v * vScale);
		tessellator.func_78381_a();
		GL11.glPopMatrix();
		GL11.glEnable(GL11.GL_NORMALIZE);
	}
}
