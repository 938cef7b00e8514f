/*
 * Edits per-player settings kept by PlayerSettingsManager, showing them as rows in a GuiListSlot
 * with a preview of the local player on the right. GuiList owns the selected row index, current,
 * which GuiListSlot reads and writes through the static accessors at the end; -1 means no row is
 * selected. Every button click ends by calling func_73866_w_, which rebuilds all controls and
 * reapplies the enabled rules of checkButtonStatuses. Key and mouse input also call
 * checkButtonStatuses afterwards. Add, delete and toggles change the client-side settings and save
 * them through Gender.listclient; changes to the local player's own entry are also sent with
 * PacketHandler.
 */
package net.norlaTor.Gender.client;

import java.io.IOException;
import java.util.Random;

import net.norlaTor.Gender.Gender;
import net.norlaTor.Gender.common.PacketHandler;
import net.norlaTor.Gender.common.PlayerSettingsManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * Screen that lists stored player settings, adds a name typed into the username field and edits
 * the selected entry.
 */
public class GuiList extends GuiScreen
{
    /** Slot listing the player settings entries. */
    private GuiListSlot guiSlotGender;
    private GuiTextField username;
    private GuiButton butDel;
    private GuiButton butAdd;
    private GuiButton butTogA;
    private GuiButton butTogG;
    /**
     * Index into PlayerSettingsManager.getKeepers(), or -1 for no selection. It is also passed as
     * the id of the username field when that field is created.
     */
    private int current;
    private Random rand = new Random();
    private GuiCustomButton butHelp;
    private GuiCustomButton butOpt;
    private GuiCustomButton butTogM;

    public GuiList()
    {
        // Starts with no row selected, so the delete and toggle buttons begin disabled.
        this.current = -1;
    }

    /**
     * Updates the screen (updates the username text field's cursor).
     */
    @Override
    public void func_73876_c()
    {
        // Called repeatedly while the screen is open. It only forwards to the username field,
        // which initGuiControls must already have created.
        username.func_146178_a();
    }

    @Override
    public boolean func_73868_f()
    {
        return false;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void func_73866_w_()
    {
		// Key repeat is turned on here and off again in func_146281_b, so holding a key repeats in
		// the username field.
		Keyboard.enableRepeatEvents(true);
        // This method runs again after every click, so the old buttons are cleared first to avoid
        // stacking duplicates.
        this.field_146292_n.clear();

        // The slot list is created once and kept across rebuilds. Only its bounds are refreshed
        // from the current width and height.
        if (this.guiSlotGender == null)
        {
            this.guiSlotGender = new GuiListSlot(this);
        }

        this.guiSlotGender.func_148122_a(this.field_146294_l, this.field_146295_m, 27, this.field_146295_m-53);
        // Hands the local player to the same object that render later uses to draw the preview.
        Minecraft.func_71410_x().func_175598_ae().func_78713_a(field_146297_k.field_71439_g);
        this.initGuiControls();
    }
    @SuppressWarnings("unchecked")
	protected void initGuiControls()
    {
		if(!"1.8".equals("1.8")){
			field_146297_k.func_147108_a(new GuiInfo());
		}
		// Ids: 10 toggles gender, 11 toggles age, 12 steps the model, 1 opens GuiInfo, 4 opens
		// GuiModOptions, 5 adds, 6 deletes and 0 closes. The edit row sits at height-50. With
		// width 320 the x positions are 104, 126, 148, 170 and 192.
		this.field_146292_n.add(this.butTogG = new GuiCustomButton(10, field_146294_l/2-45-11, field_146295_m-50, 0));
		this.field_146292_n.add(this.butTogA = new GuiCustomButton(11, field_146294_l/2-21-13, field_146295_m-50, 1));
		this.field_146292_n.add(this.butTogM = new GuiCustomButton(12, field_146294_l/2-12, field_146295_m-50, 6));
		this.field_146292_n.add(this.butHelp = new GuiCustomButton(1, field_146294_l-22, field_146295_m-22, 5));
        this.field_146292_n.add(this.butOpt = new GuiCustomButton(4, field_146294_l-43, field_146295_m-22, 2));
		this.field_146292_n.add(this.butAdd = new GuiButton(5, field_146294_l/2+10, field_146295_m-50, 20, 20, "+"));
		this.field_146292_n.add(this.butDel = new GuiButton(6, field_146294_l/2+32, field_146295_m-50, 20, 20, "-"));
		this.field_146292_n.add(new GuiCustomButton(0, 2, 2, 4));

        // Centred below the edit row: with width 320 it spans x 98 to 218, at y height-26.
        this.username = new GuiTextField(this.current, this.field_146289_q, this.field_146294_l/2-62, this.field_146295_m - 26, 120, 20);
        this.username.func_146195_b(false);
        this.username.func_146203_f(16);
        this.checkButtonStatuses();
    }
    private void checkButtonStatuses(){
        // While username.func_146206_l() holds, the selection is dropped, so typing a name and
        // editing an entry never happen at once. butAdd also needs at least one character.
        if(this.username.func_146206_l()){
            this.current = -1;
        }
        this.butAdd.field_146124_l = this.username.func_146206_l()&&this.username.func_146179_b().length() > 0;
        // The delete button and the three toggles all need a selected row. After a delete sets
        // current to -1, the rebuild leaves all four disabled.
        this.butDel.field_146124_l = this.current >= 0;
        this.butTogA.field_146124_l = this.current >= 0;
        this.butTogG.field_146124_l = this.current >= 0;
        this.butTogM.field_146124_l = this.current >= 0;
    }
    /**
     * Called when the screen is unloaded. Used to disable keyboard repeat events
     */
    @Override
    public void func_146281_b()
    {
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Called when a button is clicked.
     */
    @Override
    protected void func_146284_a(GuiButton button)
    {
        // Keyboard shortcuts also come through here, so this check is what stops Enter from adding
        // an empty name.
        if (!button.field_146124_l)
        {
            return;
        }

        if (button.field_146127_k == 0)
        {
            this.field_146297_k.func_147108_a(null);
            this.field_146297_k.func_71381_h();
        }
        else if(button.field_146127_k == butHelp.field_146127_k)
        {
            this.field_146297_k.func_147108_a(new GuiInfo());
        }
        else if(button.field_146127_k == butOpt.field_146127_k)
        {
            this.field_146297_k.func_147108_a(new GuiModOptions());
        }
        else if(button.field_146127_k == butAdd.field_146127_k)
        {
            // Asks PlayerSettingsManager for client settings with defaults under the typed name,
            // then saves the list. The typed text is not cleared here.
            PlayerSettingsManager.getInstance().getOrCreateForClientWithDefaultSettings(this.username.func_146179_b());
            Gender.listclient.saveList();
        }
        else
        {
            // Only delete and the toggles reach this branch, and they are enabled only while
            // current >= 0. The Delete key likewise checks current > -1 first, so get(current)
            // receives a selected index.
            PlayerSettingsManager.PlayerSettingKeeper k = PlayerSettingsManager.getKeepers().get(this.current);
            // A row without a client layer gets one with the defaults before it is toggled.
            if(button.field_146127_k != butDel.field_146127_k)
                PlayerSettingsManager.getInstance().getOrCreateForClientWithDefaultSettings(k.getUsername());
            if(button.field_146127_k == butDel.field_146127_k)
            {
                // The client layer of the row is reset. The selection is dropped so the rebuild
                // that follows disables the row buttons.
                k.resetForSide(PlayerSettingsManager.CLIENT);
                this.current = -1;
            }
            else if(button.field_146127_k == butTogG.field_146127_k)
            {
                k.getClient().toggleGender();
            }
            else if(button.field_146127_k == butTogA.field_146127_k)
            { 
                k.getClient().toggleAge();
            }
            else if(button.field_146127_k == butTogM.field_146127_k)
            {
                k.getClient().incrementModel();
            }
            // The local player's own settings go to the server too.
            if(k == Client.me && k.getClient() != null)
            {
                // isFemale and isChild are ints here; only the value 1 is sent as true.
                PacketHandler.sendClientPlayerInfo(k.getClient().isFemale() == 1, k.getClient().isChild() == 1, k.getClient().getModel());
            }
            Gender.listclient.saveList();
        }
        // Rebuilding replaces every button and the username field and reapplies the enabled rules
        // from checkButtonStatuses.
        this.func_73866_w_();
        // After the rebuild, the same button is also passed on to the slot list.
        this.guiSlotGender.func_148147_a(button);
    }

    /**
     * Fired when a key is typed. This is the equivalent of KeyListener.keyTyped(KeyEvent e).
     */
    @Override
    protected void func_73869_a(char typedChar, int keyCode)
    {
        // When the username field reports func_146206_l, keys go to the field and Enter acts like
        // the add button. Otherwise Delete removes the selected row and Up/Down move the
        // selection. For example, with 3 rows and current 2, Down changes nothing, and with
        // current 0, Up changes nothing.
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            this.field_146297_k.func_147108_a(null);
        }
        else if(this.username.func_146206_l())
        {
            if(keyCode == Keyboard.KEY_RETURN && this.username.func_146206_l())
            {
                this.func_146284_a(this.butAdd);
            }
            else
            {
                this.username.func_146201_a(typedChar, keyCode);
            }
        }
        else
        {
            if(keyCode == Keyboard.KEY_DELETE && this.current > -1)
            {
                this.func_146284_a(this.butDel);
            }
            else if(keyCode == Keyboard.KEY_UP && this.current > 0)
            {
                this.current--;
            }
            else if(keyCode == Keyboard.KEY_DOWN && this.current+1 < this.guiSlotGender.func_148127_b())
            {
                this.current++;
            }
        }
        this.checkButtonStatuses();
    }

    @Override
    public void func_146274_d() throws IOException
    {
        // The slot list handles the mouse after the screen does and may change current through
        // setSelectedUser. That is why the button states are refreshed last.
        super.func_146274_d();
        this.guiSlotGender.func_178039_p();
        this.checkButtonStatuses();
    }

    /**
     * Called when the mouse is clicked.
     */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // Every click is also offered to the username field. Its state is reflected in the buttons
        // at the next checkButtonStatuses.
        this.username.func_146192_a(mouseX, mouseY, mouseButton);
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        // Draw order matters: background, then the list, the titles and the field, then the
        // buttons via super, then the preview and the labels on top.
        func_146276_q_();
        guiSlotGender.func_148128_a(mouseX, mouseY, partialTicks);
        func_73732_a(field_146289_q, "Gender Mod", field_146294_l / 2 - 2, 2, 0xD5AAFF);
        func_73732_a(field_146289_q, "Player Settings", field_146294_l / 2 - 2, 17, 0xFFFFFF);
        this.username.func_146194_f();

        super.func_73863_a(mouseX, mouseY, partialTicks); //Draw the buttons
        // The look offsets are fixed at 37 and -10 rather than taken from the mouse, so the
        // preview always faces the same way.
        render(field_146297_k, field_146294_l-43, field_146295_m/2+20, 40, 37.0F, -10.0F);
        String s = field_146297_k.func_110432_I().func_111285_a();
        // Centres the name on the preview's x: width-43 minus half the text width.
        this.field_146289_q.func_175063_a(s, field_146294_l-43-field_146289_q.func_78256_a(s)/2, field_146295_m/2+25, 0xFFFFFFFF);
        // While butHelp.func_146115_a() holds, the label is drawn right-aligned 2 pixels from the
        // right edge, just above the bottom buttons.
        if(this.butHelp.func_146115_a())
        {
            s = "HELP & Info";
            this.field_146289_q.func_175063_a(s, this.field_146294_l-this.field_146289_q.func_78256_a(s)-2, this.field_146295_m-32, 0xFFFFFFFF);
        }
        
    }
    /**
     * Draws mc.field_71439_g at (x, y) scaled by size, turned by the angles derived from mx and
     * my. It restores the matrix, the four rotation fields it overrides, and the texture unit it
     * changes.
     */
    public static void render(Minecraft mc, int x, int y, int size, float mx, float my)
    {
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 50.0F);
        // The negative x scale mirrors the model, and the 180 degree turn about z flips it upright
        // again for screen coordinates.
        GL11.glScalef(-size, size, size);
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
        // These four fields are saved here and restored after the draw.
        float prevBodyYaw = mc.field_71439_g.field_70761_aq;
        float prevYaw = mc.field_71439_g.field_70177_z;
        float prevPitch = mc.field_71439_g.field_70125_A;
        float prevHeadYaw = mc.field_71439_g.field_70759_as;
        // The lighting set up by func_74519_b is applied under a 135 degree turn that is then
        // undone, so only the light direction is rotated, not the model.
        GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.func_74519_b();
        GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-(float)Math.atan(my / 40.0F) * 20.0F, 1.0F, 0.0F, 0.0F);
        // Worked values for render's fixed inputs: mx 37 gives atan(0.925) ≈ 0.747, times 50 ≈
        // 37.3 for body and head yaw. my -10 gives atan(-0.25) ≈ -0.245, so the x tilt is ≈ 4.9
        // and the pitch ≈ 2.45.
        mc.field_71439_g.field_70761_aq = (float)Math.atan(mx / 40.0F) * 50.0F;
        mc.field_71439_g.field_70177_z = (float)Math.atan(mx / 40.0F) * 50.0F;
        mc.field_71439_g.field_70125_A = -(float)Math.atan(my / 40.0F) * 10.0F;
        mc.field_71439_g.field_70759_as = mc.field_71439_g.field_70177_z;
        GL11.glTranslatef(0.0F, 0.0F, 0.0F);
        Minecraft.func_71410_x().func_175598_ae().field_78735_i = 180.0F;
        Minecraft.func_71410_x().func_175598_ae().func_147940_a(mc.field_71439_g, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
        mc.field_71439_g.field_70761_aq = prevBodyYaw;
        mc.field_71439_g.field_70177_z = prevYaw;
        mc.field_71439_g.field_70125_A = prevPitch;
        mc.field_71439_g.field_70759_as = prevHeadYaw;
        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
        // Disables 2D texturing on the unit chosen by field_77476_b and then selects field_77478_a
        // again, so later GUI drawing uses that unit.
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
    }

	/**
	 * Called by GuiListSlot when a row is clicked. It stores and returns the index without
	 * checking it against the list size.
	 */
	protected static int setSelectedUser(GuiList guiGender, int index)
    {
        return guiGender.current = index;
    }

    /**
     * Returns the currently selected user entry.
     */
    protected static int getSelectedUser(GuiList guiGender)
    {
        return guiGender.current;
    }

}
