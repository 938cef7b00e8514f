/*
 * Shows a client options screen whose buttons toggle or cycle fields of the shared Gender config.
 * The buttons are rebuilt from the config on init, after each handled click and on every frame, so
 * their labels follow the current values. A click on an enabled button changes the matching field,
 * writes the config with updateConfig and rebuilds the buttons. The Done button, or any disabled
 * button, opens GuiGenderList instead and writes nothing.
 */
package net.norlaTor.Gender.client;

import net.norlaTor.Gender.common.Config;
import net.norlaTor.Gender.common.Gender;
import net.norlaTor.Gender.util.References;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

import org.lwjgl.opengl.GL11;

public class GuiScreenOptions extends GuiScreen {
	private int		updateCounter2	= 0;
	private int		updateCounter	= 0;
	/**
	 * This holds the same config object as Gender.instance.config, so changes made here are seen
	 * through that reference too.
	 */
	private Config	config			= Gender.instance.config;
	
	private String boolToStr(boolean b) {
		return (b ? "On" : "Off");
	}
	
	@Override
	public void func_73866_w_() {
		this.updateCounter2 = 0;
		this.field_146292_n.clear();
		// Lifts the Done button 16 pixels, to height/4+124.
		byte buttonOffset = -16;
		
		//Player Settings
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 154, this.field_146295_m / 4 - 24, 150, 20, "Player Gender: " + this.boolToStr(this.config.enablePlayerGenders)));
		// Rows in each column are 22 pixels apart, starting at height/4-24. The left column starts
		// at width/2-154 and the right at width/2+5, and both are 150 pixels wide.
		this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - 154, this.field_146295_m / 4 - 2, 150, 20, "Player Age: " + this.boolToStr(this.config.enablePlayerChildren)));
		this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 - 154, this.field_146295_m / 4 + 20, 150, 20, "Player Sounds: " + this.boolToStr(this.config.enablePlayerGenderSounds)));
		
		//Zombie Settings
		this.field_146292_n.add(new GuiButton(6, this.field_146294_l / 2 + 5, this.field_146295_m / 4 - 24, 150, 20, "Zombie Gender: " + this.boolToStr(this.config.enableZombieGenders)));
		this.field_146292_n.add(new GuiButton(7, this.field_146294_l / 2 + 5, this.field_146295_m / 4 - 2, 150, 20, "Zombie Model: " + References.getModelName(this.config.settingZombieModel)));
		
		//Mod Settings
		this.field_146292_n.add(new GuiButton(10, this.field_146294_l / 2 - 154, this.field_146295_m / 4 + 51, 150, 20, "Debug Mode: " + this.boolToStr(this.config.enableDebugMode)));
		// Button ids are not consecutive, and func_146284_a dispatches on these exact ids, so a
		// new button needs a matching branch there.
		this.field_146292_n.add(new GuiButton(16, this.field_146294_l / 2 - 154, this.field_146295_m / 4 + 73, 150, 20, "Set Default Settings"));
		this.field_146292_n.add(new GuiButton(11, this.field_146294_l / 2 + 5, this.field_146295_m / 4 + 51, 150, 20, "Username Chat Effect: " + this.boolToStr(this.config.enableChatColors)));
		this.field_146292_n.add(new GuiButton(12, this.field_146294_l / 2 + 5, this.field_146295_m / 4 + 73, 150, 20, "Username Label Colors: " + this.boolToStr(this.config.enableNameColors)));
		
		//Default Buttons		
		this.field_146292_n.add(new GuiButton(0, (this.field_146294_l / 2) - 100, (this.field_146295_m / 4) + 140 + buttonOffset, I18n.func_135052_a("gui.done")));
	}
	
	/**
	 * Cycles a model value: 0 gives 1, 1 gives 2, and 2 or any higher value wraps to 0. A negative
	 * value is only incremented, so -3 gives -2.
	 */
	public byte changeModels(byte model) {
		if (model < 2) {
			return (byte) ++model;
		} else return (byte) 0;
	}
	
	@Override
	protected void func_146284_a(GuiButton guibutton) {
		// Id 0 is Done, and a disabled button takes the same exit, so neither one changes or saves
		// the config.
		if (!guibutton.field_146124_l || guibutton.field_146127_k == 0) {
			this.field_146297_k.func_147108_a(new GuiGenderList());
			return;
		} else {
			if (guibutton.field_146127_k == 1) {
				this.config.enablePlayerGenders = !this.config.enablePlayerGenders;
			} else if (guibutton.field_146127_k == 2) {
				this.config.enablePlayerChildren = !this.config.enablePlayerChildren;
			} else if (guibutton.field_146127_k == 3) {
				this.config.enablePlayerGenderSounds = !this.config.enablePlayerGenderSounds;
			} else if (guibutton.field_146127_k == 6) {
				this.config.enableZombieGenders = !this.config.enableZombieGenders;
			} else if (guibutton.field_146127_k == 7) {
				this.config.settingZombieModel = this.changeModels(this.config.settingZombieModel);
			} else if (guibutton.field_146127_k == 10) {
					this.config.enableDebugMode = !this.config.enableDebugMode;
				} else if (guibutton.field_146127_k == 11) {
					this.config.enableChatColors = !this.config.enableChatColors;
				} else if (guibutton.field_146127_k == 12) {
					this.config.enableNameColors = !this.config.enableNameColors;
				} else if (guibutton.field_146127_k == 16) {
					// Restores defaults, which the updateConfig call below then writes.
					this.config.defaults();
				}
			// Every click that reaches this branch, including an id with no matching case, writes
			// the config and rebuilds the buttons so the labels show the new values.
			this.config.updateConfig();
			this.func_73866_w_();
		}
	}
	
	@Override
	public void func_73876_c() {
		super.func_73876_c();
		++this.updateCounter;
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// Buttons are rebuilt on every frame, so the labels track the config as it is at draw
		// time.
		this.func_73866_w_();
		this.func_146276_q_();
		this.func_73734_a(this.field_146294_l / 2 - 157 - 5, 0, this.field_146294_l / 2 + 8 + 155, this.field_146295_m, 570425343);
		this.func_73734_a(this.field_146294_l / 2 - 157 - 6, 0, this.field_146294_l / 2 + 8 + 155 + 1, this.field_146295_m, 567069900);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		GL11.glPushMatrix();
		// The title is placed left of the panel, rotated 90 degrees about the z axis and doubled
		// in size, so it reads vertically along the left edge. The pop then restores the earlier
		// matrix.
		GL11.glTranslatef(this.field_146294_l / 2 - 157 - 22, 90.0F, 0.0F);
		GL11.glRotatef(90.0F, 0.0F, 0.0F, 1.0F);
		GL11.glScaled(2.0D, 2.0D, 2.0D);
		this.func_73732_a(this.field_146289_q, "Client Options", 0, 0, 5242767);
		GL11.glScaled(0.5D, 0.5D, 0.5D);
		GL11.glPopMatrix();
	}
}
