/*
 * Lists each entry in the client info manager as a scrollable list of 12-pixel rows, reading and
 * setting the selection through the owning GuiGenderList. Each row shows the gender, age and model
 * name that Client reports for the name. It then draws small icons from the gender texture for
 * each hard-coded setting and for donator status, and writes the name after those icons. When the
 * temporary info store has an entry for the same name whose gender, age or model differs, a
 * warning label is drawn to the left of the row.
 */
package net.norlaTor.Gender.client;

import net.norlaTor.Gender.common.Gender;
import net.norlaTor.Gender.common.PlayerInfo;
import net.norlaTor.Gender.util.References;
import net.norlaTor.Gender.util.SpecialFew;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiListSlot extends GuiSlot {
	private GuiGenderList					guiGender;
	private FontRenderer					fr	= RenderManager.field_78727_a.func_78716_a();
	private Gender mod;
	private ResourceLocation	tex;
	private ManagerInfoClient manager;
	
	protected GuiListSlot(GuiGenderList guiNew) {
		// The list covers the parent screen's size, with content from y=28 down to 53 pixels above
		// the bottom. Its row height of 12 is the same figure func_148138_e multiplies by.
		super(Minecraft.func_71410_x(), guiNew.field_146294_l, guiNew.field_146295_m, 28, guiNew.field_146295_m - 53, 12);
		this.tex = new ResourceLocation("gender", "texture/guigender.png");
		this.manager = ManagerInfoClient.instance;
		this.guiGender = guiNew;
		this.fr = RenderManager.field_78727_a.func_78716_a();
	}
	
	@Override
	protected void func_148144_a(int slotIndex, boolean twice, int mouseX, int mouseY) {
		GuiGenderList.setSelectedUser(this.guiGender, slotIndex);
	}
	
	@Override
	protected boolean func_148131_a(int i) {
		return i == GuiGenderList.getSelectedUser(this.guiGender);
	}
	
	@Override
	protected int func_148138_e() {
		// Total content height is the row count times the 12-pixel row height, so 5 entries give
		// 60 pixels.
		return func_148127_b() * 12;
	}
	
	@Override
	protected int func_148127_b() {
		return this.manager.getList().size();
	}
	
	@Override
	protected void func_148123_a() {}
	
	@Override
	protected void func_148126_a(int index, int x, int y, int height, Tessellator tessellator, int mouseX, int mouseY) {
		PlayerInfo info = this.manager.getIndex(index);
		boolean female = Client.getShownGender(info.getName());
		
		this.guiGender.func_73731_b(this.fr, female ? "Female" : "Male", x + 98, y, (female ? 0xFF99CC : 0x99AAFF));
		
		boolean child = Client.getShownAge(info.getName());
		this.guiGender.func_73731_b(this.fr, child ? "Child" : "Adult", x + 137, y, (child ? 0xCECECE : 0xBCBCBC));
		
		int color = 0xFFFFFF;
		this.guiGender.func_73731_b(this.fr, References.getModelName(Client.getShownModel(info.getName())), x + 168, y, color);
		
		// off marks where the next icon goes, starting one pixel left of x, and each icon moves it
		// by its own width. With every icon and a hard-coded child it ends at -1+7+8+5+7=26, so
		// the name starts at x+28; with no icons the name starts at x+1.
		int off = -1;
		if (SpecialFew.hasHardCode(info.getName())) {
			color = 0xCC66FF;
			this.drawIcon(x + off, y, 0, 3 * 20);
			off += 7;
		}
		if (SpecialFew.hasHardCodedGender(info.getName())) {
			this.drawIcon(x + off, y, SpecialFew.isHardCodedFemale(info.getName()) ? 18 : 26, 3 * 20);
			off += 8;
		}
		if (SpecialFew.hasHardCodedAge(info.getName())) {
			boolean hc = SpecialFew.isHardCodedChild(info.getName());
			this.drawIcon(x + off, y, hc ? 35 : 43, 3 * 20);
			off += hc ? 5 : 7;
		}
		if (SpecialFew.isDonator(info.getName())) {
			this.drawIcon(x + off, y, 9, 3 * 20);
			off += 7;
		}
		
		PlayerInfo tempInfo = ManagerInfoTemp.instance.getIfExists(info.getName());
		if (tempInfo != null) {
			// Only a difference from the local entry is flagged; a temporary entry with the same
			// gender, age and model draws nothing.
			if (info.isFemale() != tempInfo.isFemale() || info.isChild() != tempInfo.isChild() || info.getModel() != tempInfo.getModel()) this.guiGender.func_73731_b(this.fr, "Server Override! ->", x - 103, y, 0xFF7777);
			
		}
		// This check runs after the icon checks, so for this name it replaces the hard-code name
		// color.
		if (info.getName().equals("ExampleUser")) {
			color = 0xFF66BB;
		}
		this.guiGender.func_73731_b(this.fr, info.getName(), x + off + 2, y, color);
	}
	
	private void drawIcon(int x, int y, int tx, int ty) {
		// The gender texture is bound and the color reset to opaque white on every call, so
		// earlier color state does not tint the icon.
		Minecraft.func_71410_x().field_71446_o.func_110577_a(this.tex);
		GL11.glColor4d(1.0D, 1.0D, 1.0D, 1.0D);
		this.drawTexturedModalRect(x, y, tx, ty, 8, 8);
	}
	
	private void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
		GL11.glPushMatrix();
		// Pixel offsets are scaled by 1/256 into texture coordinates, which treats the texture as
		// 256 pixels square; for example, u=26 maps to about 0.1016.
		float uvScaleX = 0.00390625F;
		float uvScaleY = 0.00390625F;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(x, y + height, 1.0D, u * uvScaleX, (v + height) * uvScaleY);
		tessellator.func_78374_a(x + width, y + height, 1.0D, (u + width) * uvScaleX, (v + height) * uvScaleY);
		tessellator.func_78374_a(x + width, y, 1.0D, (u + width) * uvScaleX, v * uvScaleY);
		tessellator.func_78374_a(x, y, 1.0D, u * uvScaleX, v * uvScaleY);
		tessellator.func_78381_a();
		GL11.glPopMatrix();
		GL11.glEnable(GL11.GL_NORMALIZE);
	}
}
