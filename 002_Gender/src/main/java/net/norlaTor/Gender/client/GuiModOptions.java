/*
 * Builds a two-column options screen whose buttons show and toggle fields of
 * Gender.instance.getConfig(). func_73866_w_ rebuilds every button from the current config values.
 * func_146284_a changes the field that matches the clicked button's id, passes the change to
 * updateConfig, then rebuilds so the labels follow the new state. func_73863_a rebuilds again on
 * every call, then draws a backdrop, the buttons and a rotated title. The button with id 0 leads
 * to GuiList instead of changing a setting.
 */
package net.norlaTor.Gender.client;

import net.norlaTor.Gender.Gender;
import net.norlaTor.Gender.References;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

import org.lwjgl.opengl.GL11;

public class GuiModOptions extends GuiScreen
{
  
  private int updateCounter2 = 0;
  private int updateCounter = 0;
  
  // Converts a boolean to "On" or "Off".
  private String boolToStr(boolean b) {
    return b ? "On" : "Off";
  }
  
  /**
   * Called when the GUI is displayed and when the window resizes, the buttonList is cleared beforehand.
   */
  public void func_73866_w_()
  {
    updateCounter2 = 0;
    this.field_146292_n.clear();
    // buttonOffset lifts the done button by 16, so its y is field_146295_m / 4 + 124.
    byte buttonOffset = -16;
    // The left column sits at field_146294_l / 2 - 154 and the right at + 5, each 150 by 20, so a
    // column ends at -4 and the next starts at +5. Rows sit at field_146295_m / 4 offsets -44,
    // -22, 0, 31, 53 and 85. The id given to each button is the value func_146284_a matches on.
    this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 154, this.field_146295_m / 4 - 44, 150, 20,  "Player Gender: " + boolToStr(Gender.instance.getConfig().enablePlayerGenders)));
    this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - 154, this.field_146295_m / 4 - 22, 150, 20,  "Player Age: " + boolToStr(Gender.instance.getConfig().enablePlayerChildren)));
    this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 - 154, this.field_146295_m / 4 +  0, 150, 20,  "Player Sounds: " + boolToStr(Gender.instance.getConfig().enablePlayerGenderSounds)));
    this.field_146292_n.add(new GuiButton(6, this.field_146294_l / 2 + 5, this.field_146295_m / 4 - 44, 150, 20,  "Zombie Gender: " + boolToStr(Gender.instance.getConfig().enableZombieGenders)));
    // The label comes from References.getModelName, and changeModels steps settingZombieModel
    // through 0, 1, 2 on each click.
    this.field_146292_n.add(new GuiButton(7, this.field_146294_l / 2 + 5, this.field_146295_m / 4 - 22, 150, 20,  "Zombie Model: " + References.getModelName(Gender.instance.getConfig().settingZombieModel)));
    this.field_146292_n.add(new GuiButton(10, this.field_146294_l / 2 + 5, this.field_146295_m / 4 + 85, 150, 20, "Debug Mode: " + boolToStr(Gender.instance.getConfig().enableDebugMode)));
    // Id 16 toggles nothing; its branch calls defaults() on the config.
    this.field_146292_n.add(new GuiButton(16, this.field_146294_l / 2 - 154, this.field_146295_m / 4 + 85, 150, 20, "Set Default Settings"));
    this.field_146292_n.add(new GuiButton(11, this.field_146294_l / 2 + 5, this.field_146295_m / 4 + 31, 150, 20, "Username Chat Effect: " + boolToStr(Gender.instance.getConfig().enableChatColors)));
    this.field_146292_n.add(new GuiButton(12, this.field_146294_l / 2 + 5, this.field_146295_m / 4 + 53, 150, 20, "Username Label Colors: " + boolToStr(Gender.instance.getConfig().enableNameColors)));
    this.field_146292_n.add(new GuiButton(13, this.field_146294_l / 2 - 154, this.field_146295_m / 4 + 31, 150, 20, "Player Default: " + (Gender.instance.getConfig().defaultSettingPlayerGenderFemale ? "Female" : "Male")));
    this.field_146292_n.add(new GuiButton(14, this.field_146294_l / 2 - 154, this.field_146295_m / 4 + 53, 150, 20, "Player Default: " + (Gender.instance.getConfig().defaultSettingPlayerAgeChild ? "Child" : "Adult")));
    
    // This button has id 0, which func_146284_a sends to GuiList; it uses the shorter constructor
    // and a translated label.
    this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 140 + buttonOffset, I18n.func_135052_a("gui.done")));
  }
  
  /**
   * Steps a model number through 0, 1, 2 and back: 0 gives 1, 1 gives 2 and 2 gives 0. Any value
   * above 2 also gives 0, and a negative value is raised by one, so -1 gives 0.
   */
  public byte changeModels(byte model)
  {
    if(model < 2) {
      model++;
      return model;
    }
    return 0;
  }
  
  /**
   * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
   */
  protected void func_146284_a(GuiButton guibutton)
  {
    // Every enabled button with a non-zero id ends in updateConfig and a rebuild, even when no
    // branch below matches its id.
    if (guibutton.field_146124_l && guibutton.field_146127_k != 0)
    {
      if(guibutton.field_146127_k == 1) {
        Gender.instance.getConfig().enablePlayerGenders = !Gender.instance.getConfig().enablePlayerGenders;
      }
      else if(guibutton.field_146127_k == 2) {
        Gender.instance.getConfig().enablePlayerChildren = !Gender.instance.getConfig().enablePlayerChildren;
      }
      else if(guibutton.field_146127_k == 3) {
        Gender.instance.getConfig().enablePlayerGenderSounds = !Gender.instance.getConfig().enablePlayerGenderSounds;
      }
      else if(guibutton.field_146127_k == 6) {
        Gender.instance.getConfig().enableZombieGenders = !Gender.instance.getConfig().enableZombieGenders;
      }
      else if(guibutton.field_146127_k == 7) {
        Gender.instance.getConfig().settingZombieModel = changeModels(Gender.instance.getConfig().settingZombieModel);
      }
      else if(guibutton.field_146127_k == 10) {
        Gender.instance.getConfig().enableDebugMode = !Gender.instance.getConfig().enableDebugMode;
      }
      else if(guibutton.field_146127_k == 11) {
        Gender.instance.getConfig().enableChatColors = !Gender.instance.getConfig().enableChatColors;
      }
      else if(guibutton.field_146127_k == 12) {
        Gender.instance.getConfig().enableNameColors = !Gender.instance.getConfig().enableNameColors;
      }        
      else if(guibutton.field_146127_k == 13) {
        Gender.instance.getConfig().defaultSettingPlayerGenderFemale = !Gender.instance.getConfig().defaultSettingPlayerGenderFemale;
      }
      else if(guibutton.field_146127_k == 14) {
        Gender.instance.getConfig().defaultSettingPlayerAgeChild = !Gender.instance.getConfig().defaultSettingPlayerAgeChild;
      }
      else if(guibutton.field_146127_k == 16) {
        Gender.instance.getConfig().defaults();
      }
      
      // This runs after whichever branch matched. func_73866_w_ then recreates the buttons so
      // their labels show the changed values.
      Gender.instance.getConfig().updateConfig();
      func_73866_w_();
    }
    else {
      // The done button (or a disabled one) goes back to the list screen.
      this.field_146297_k.func_147108_a(new GuiList());
    }
  }
  
  
  /**
   * Called from the main game loop to update the screen.
   */
  @Override
  public void func_73876_c()
  {
    super.func_73876_c();
    ++this.updateCounter;
  }
  
  
  /**
   * Draws the screen and all the components in it.
   */
  @Override
  public void func_73863_a(int mouseX, int mouseY, float partialTicks)
  {
    // Rebuilding before each draw also keeps the labels in step with config changes made outside
    // this screen.
    func_73866_w_();
    this.func_146276_q_();
    // These are two overlapping strips, each the full field_146295_m high. The first spans
    // field_146294_l/2 - 162 to + 163, and the second is one unit wider on each side, from - 163
    // to + 164.
    func_73734_a(this.field_146294_l/2-157-5,   0,   this.field_146294_l/2+8+155,   this.field_146295_m,  0x21FFFFFF);
    func_73734_a(this.field_146294_l/2-157-6,   0,   this.field_146294_l/2+8+155+1,   this.field_146295_m,  0x21CCCCCC);
    // super draws the buttons over the backdrop.
    super.func_73863_a(mouseX, mouseY, partialTicks);
    
    // The push and pop bracket the translate, rotate and scale, so the title's transform does not
    // carry into later drawing.
    GL11.glPushMatrix();

    // Moves the origin to x = field_146294_l/2 - 179, y = 90, left of the backdrop. It then turns
    // 90 degrees about z and doubles the scale, so "Client Options" is drawn sideways at twice the
    // size.
    GL11.glTranslatef(this.field_146294_l/2-157-22, 90, 0.0F);
    GL11.glRotatef(90.0F, 0.0F, 0.0F, 1.0F);
    GL11.glScaled(2.0D, 2.0D, 2.0D);
    
    this.func_73732_a(this.field_146289_q, "Client Options", 0, 0, 0x4FFF8F);
    
    GL11.glScaled(0.5D, 0.5D, 0.5D);
    
    GL11.glPopMatrix();
  }
  
}
