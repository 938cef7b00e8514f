/*
 * A 20 by 20 button drawn from one sprite sheet, where buttonNum picks the column and the hover
 * and enabled states pick the row.
 */
package net.norlaTor.Gender.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiCustomButton extends GuiButton{
	private int buttonNum = 0;
	private ResourceLocation tex = new ResourceLocation("gender", "textures/guigender.png");
	
	public GuiCustomButton(int buttonId, int x, int y, int num) {
		super(buttonId, x, y, 20, 20, "");
		this.buttonNum = num;	
	}
	
	@Override
	public void func_146112_a(Minecraft mc, int mouseX,
			int mouseY) {
		super.func_146112_a(mc, mouseX, mouseY);
		if (field_146125_m){ //If this button should be drawn
			Minecraft.func_71410_x().field_71446_o.func_110577_a(this.tex);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			 

			// The four fields are treated as left, top, width and height; the right and bottom
			// edges are exclusive.
			boolean isHovered = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
            int textureOffsetY = 0;
            int textureOffsetX = 0;
            if (isHovered) textureOffsetY += this.field_146121_g; //Hover
            textureOffsetX = this.buttonNum*20; //Button bitmap position
            // This replaces the hover offset rather than adding to it. For example, buttonNum 2,
            // hovered and enabled, gives x 40 and y 20; the same button disabled gives y 40.
            if (!this.field_146124_l) textureOffsetY = this.field_146121_g*2; //Enable or disable button
            
            func_73729_b(this.field_146128_h, this.field_146129_i, textureOffsetX, textureOffsetY, this.field_146120_f, this.field_146121_g);
		}
	}
	
	@Override
	public boolean func_146115_a()
    {
        return field_146123_n;
    }
	
}
