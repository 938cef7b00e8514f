/*
 * Shows a settings screen whose buttons each display one value from GenderClient.config or
 * Gender.modedebug. Pressing a button flips a boolean or advances a model number. Every change is
 * followed by updateConfig and a full rebuild of the buttons, so the labels show the value just
 * stored. The Done button (id 0), and any press where field_146124_l is false, open a new
 * GuiGenderList instead. Drawing layers a background, two translucent panels, the headings and the
 * buttons, then a large title rotated along the left edge.
 */
package net.norlator.gender.client;

import net.norlator.gender.common.Gender;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

import org.lwjgl.opengl.GL11;

public class GuiScreenOptions extends GuiScreen {

	@SuppressWarnings("unused")
	private int updateCounter2;
	private int updateCounter;
	private GenderClient mod;

	public GuiScreenOptions(GenderClient mod) {
		this.mod = mod;
		this.updateCounter2 = 0;
		this.updateCounter = 0;
	}

	/**
	 * Adds the buttons (and other controls) to the screen in question.
	 */
	@SuppressWarnings("unchecked")
	public void func_73866_w_() {
		// This moves the Done button up 16 pixels: with a height of 240 it sits at 60 + 167 - 16 =
		// 211.
		int buttonOffset = -16;
		this.updateCounter2 = 0;
		// Clearing first keeps the rebuild after each press from stacking duplicate buttons.
		this.field_146292_n.clear();
		// Two 150-wide columns start at width / 2 - 157 and width / 2 + 8; for a width of 320 they
		// span 3 to 153 and 168 to 318. Rows sit at height / 4 plus -38, -16, 6, 28, 78, 100 and
		// 122. In that order they hold player gender and age, sounds and model, chat and label
		// colors, zombie gender and model, debug, restore defaults, and ignore own hardcode.
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 157, this.field_146295_m / 4 - 38, 150, 20, "Player Gender: "
				+ boolToStr(GenderClient.config.enablePlayerGenders)));
		this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 + 8, this.field_146295_m / 4 - 38, 150, 20, "Player Age: "
				+ boolToStr(GenderClient.config.enablePlayerChildren)));
		this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 - 157, this.field_146295_m / 4 - 16, 150, 20, "Player Sounds: "
				+ boolToStr(GenderClient.config.enablePlayerGenderSounds)));
		this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 + 8, this.field_146295_m / 4 + 24 - 40, 150, 20, "Player Model: "
				+ GenderClient.config.settingPlayerModel));

		this.field_146292_n.add(new GuiButton(6, this.field_146294_l / 2 - 157, this.field_146295_m / 4 + 72 - 40 - 4, 150, 20, "Zombie Gender: "
				+ boolToStr(GenderClient.config.enableZombieGenders)));
		this.field_146292_n.add(new GuiButton(7, this.field_146294_l / 2 + 8, this.field_146295_m / 4 + 72 - 40 - 4, 150, 20, "Zombie Model: "
				+ GenderClient.config.settingZombieModel));
		
		this.field_146292_n.add(new GuiButton(10, this.field_146294_l / 2 - 157, this.field_146295_m / 4 + 96 - 18, 150, 20, "Debug Mode: "
				+ boolToStr(Gender.modedebug)));

		this.field_146292_n.add(new GuiButton(11, this.field_146294_l / 2 - 157, this.field_146295_m / 4 + 48 - 40 - 2, 150, 20, "Username Chat Colors: "
				+ boolToStr(GenderClient.config.enableChatColors)));
		this.field_146292_n.add(new GuiButton(12, this.field_146294_l / 2 + 8, this.field_146295_m / 4 + 48 - 40 - 2, 150, 20, "Username Label Colors: "
				+ boolToStr(GenderClient.config.enableNameColors)));
		
		this.field_146292_n.add(new GuiButton(14, this.field_146294_l / 2 - 157, this.field_146295_m / 4 + 144 - 22, 150, 20, "Ignore Own Hardcode: "
				+ boolToStr(GenderClient.config.clientIgnoringOwnHC)));

		this.field_146292_n.add(new GuiButton(16, this.field_146294_l / 2 - 157, this.field_146295_m / 4 + 120 - 20, 150, 20, "Restore Default Settings"));
		
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 167 + buttonOffset, I18n.func_135052_a("gui.done")));
	}

	private String boolToStr(boolean b) {
		return b ? "On" : "Off";
	}

	/**
	 * Cycles 0, 1, 2 and back to 0. Any value of 2 or more becomes 0, and a negative value goes up
	 * by one, so -1 becomes 0.
	 */
	public int changeModels(int model) {
		return model < 2 ? model + 1 : 0;
	}

	/**
	 * Called by the controls from the buttonList when activated. (Mouse pressed
	 * for buttons)
	 */
	protected void func_146284_a(GuiButton guibutton) {
		// This check runs before the id tests, so pressing Done never changes a setting. Any other
		// id without a branch below does nothing.
		if (!guibutton.field_146124_l || guibutton.field_146127_k == 0) {
			this.field_146297_k.func_147108_a(new GuiGenderList(this.mod));
			return;
		}
		if (guibutton.field_146127_k == 1) {
			GenderClient.config.enablePlayerGenders = !GenderClient.config.enablePlayerGenders;
			GenderClient.config.updateConfig();
			this.func_73866_w_();
		} else if (guibutton.field_146127_k == 2) {
			GenderClient.config.enablePlayerChildren = !GenderClient.config.enablePlayerChildren;
			GenderClient.config.updateConfig();
			this.func_73866_w_();
		} else if (guibutton.field_146127_k == 3) {
			GenderClient.config.enablePlayerGenderSounds = !GenderClient.config.enablePlayerGenderSounds;
			GenderClient.config.updateConfig();
			this.func_73866_w_();
		} else if (guibutton.field_146127_k == 4) {
			GenderClient.config.settingPlayerModel = changeModels(GenderClient.config.settingPlayerModel);
			GenderClient.config.updateConfig();
			this.func_73866_w_();
		} else if (guibutton.field_146127_k == 6) {
			GenderClient.config.enableZombieGenders = !GenderClient.config.enableZombieGenders;
			GenderClient.config.updateConfig();
			this.func_73866_w_();
		} else if (guibutton.field_146127_k == 7) {
			GenderClient.config.settingZombieModel = changeModels(GenderClient.config.settingZombieModel);
			GenderClient.config.updateConfig();
			this.func_73866_w_();
		} else if (guibutton.field_146127_k == 10) {
			Gender.modedebug = !Gender.modedebug;
			GenderClient.config.updateConfig();
			this.func_73866_w_();
		} else if (guibutton.field_146127_k == 11) {
			GenderClient.config.enableChatColors = !GenderClient.config.enableChatColors;
			GenderClient.config.updateConfig();
			this.func_73866_w_();
		} else if (guibutton.field_146127_k == 12) {
			GenderClient.config.enableNameColors = !GenderClient.config.enableNameColors;
			GenderClient.config.updateConfig();
			this.func_73866_w_();
		} else if (guibutton.field_146127_k == 14) {
			GenderClient.config.clientIgnoringOwnHC = !GenderClient.config.clientIgnoringOwnHC;
			GenderClient.config.updateConfig();
			this.func_73866_w_();
		} else if (guibutton.field_146127_k == 16) {
			// Restoring defaults is stored and redisplayed the same way as a single toggle.
			GenderClient.config.defaults();
			GenderClient.config.updateConfig();
			func_73866_w_();
		}
	}

	@Override
	public void func_73876_c() {
		super.func_73876_c();
		this.updateCounter++;
	}

	/**
	 * Draws the screen and all the components in it.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		// Two full-height rectangles from width / 2 - 162 to width / 2 + 163 frame both button
		// columns; the second is one pixel wider on each side.
		this.func_73734_a(this.field_146294_l / 2 - 157 - 5, 0, this.field_146294_l / 2 + 8 + 155, this.field_146295_m, 570425343);
		this.func_73734_a(this.field_146294_l / 2 - 157 - 6, 0, this.field_146294_l / 2 + 8 + 155 + 1, this.field_146295_m, 567069900);
		// Each heading is drawn twice, the second copy one pixel to the right in a second color,
		// giving a layered look.
		this.func_73732_a(this.field_146289_q, "Gender Options", this.field_146294_l / 2, 8, 11171805);
		this.func_73732_a(this.field_146289_q, "Gender Options", this.field_146294_l / 2 + 1, 8, 13408767);
		this.func_73732_a(this.field_146289_q, "Advanced Options", this.field_146294_l / 2, this.field_146295_m / 4 + 63, 14505318);
		this.func_73732_a(this.field_146289_q, "Advanced Options", this.field_146294_l / 2 + 1, this.field_146295_m / 4 + 63, 16742280);
		// Buttons are drawn after the panels and headings so they appear on top of them.
		super.func_73863_a(mouseX, mouseY, partialTicks);
		GL11.glPushMatrix();
		// The push and pop keep this translate, 90-degree turn about the z axis and doubling local
		// to the side title. The title is centered on the point (width / 2 - 179, 90), left of the
		// first column.
		GL11.glTranslatef(this.field_146294_l / 2 - 157 - 22, 90.0F, 0.0F);
		GL11.glRotatef(90.0F, 0.0F, 0.0F, 1.0F);
		GL11.glScaled(2.0D, 2.0D, 2.0D);
		this.func_73732_a(this.field_146289_q, "Gender Options", 0, 0, 5242767);
		GL11.glScaled(0.5D, 0.5D, 0.5D);
		GL11.glPopMatrix();
	}
}
