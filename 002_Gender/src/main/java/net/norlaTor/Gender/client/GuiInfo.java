/*
 * Draws a read-only information screen with two panels. The first shows the mod, game and Forge
 * versions, whether CoreWatcher reports its core and patch calls, and a username. The second shows
 * the flags and defaults read from Gender.instance.getConfig(). The constructor sets
 * matchingVersions once. On each frame, func_73863_a draws the title lines and then calls
 * showInfo, so every value is read again whenever the screen is drawn. A third warning panel is
 * added below only while matchingVersions is false.
 */
package net.norlaTor.Gender.client;

import net.norlaTor.Gender.Gender;
import net.norlaTor.Gender.References;
import net.norlaTor.Gender.coremod.CoreWatcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.ForgeVersion;

import org.lwjgl.input.Keyboard;

public class GuiInfo extends GuiScreen
{
    /**
     * shouldComplain always holds the negation of matchingVersions. showInfo reads only
     * matchingVersions, to decide whether the warning panel is drawn.
     */
    private boolean shouldComplain = false;
    private boolean matchingVersions = false;

    /**
     * Both flags are set once here and stay unchanged while this screen object exists.
     */
    public GuiInfo()
    {
        matchingVersions = "1.8".equals("1.8");
        shouldComplain = !matchingVersions;
    }
    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void func_73866_w_()
    {
    }
    
    @Override
    public boolean func_73868_f()
    {
        return true;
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
        // Disabled buttons are ignored. Of the enabled ones, only id 0 does anything: it hands
        // null to func_147108_a (the call GuiList uses to switch screens) and then calls
        // func_71381_h.
        if (!button.field_146124_l)
        {
            return;
        }

        if (button.field_146127_k == 0)
        {
            field_146297_k.func_147108_a(null);
            field_146297_k.func_71381_h();
        }
    }

    /**
     * Fired when a key is typed. This is the equivalent of KeyListener.keyTyped(KeyEvent e).
     */
    @Override
    protected void func_73869_a(char typedChar, int keyCode)
    {
        // Escape hands null to func_147108_a; every other key is ignored.
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            field_146297_k.func_147108_a(null);
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        func_146276_q_();
        // Both title lines are centred on width/2 - 2, at y 2 and y 12, so the panels drawn by
        // showInfo start below them at y 22.
        func_73732_a(field_146289_q, "ExampleAuthor's Gender Mod", field_146294_l / 2 - 2, 2, 0xFFAAFF);
        func_73732_a(field_146289_q, "Information", field_146294_l / 2 - 2, 12, 0xFFFFFF);
        showInfo();
    }
    
    private void showInfo(){
        //Set rectangle area
        String text = "";
        // text stays empty unless References.version differs from References.latest. It is drawn
        // either way, so the right half of the header row stays blank when the two versions agree.
        if(!References.version.equals(References.latest)){
            text = "Update Available! http://downloads.example/mod";
        }
        // The environment panel is made of four fills: an outer rectangle from x 2 to width-2 and
        // y 22 to 87, an inner one inset by 2 pixels, a second fill over the header strip y 24 to
        // 35, and a one-pixel divider from width/2-3 to width/2-2. With width 320 the divider
        // covers x 157 to 158 and the values start at x 160.
        func_73734_a(2, 22, this.field_146294_l - 2, 87, -1426076417);
        func_73734_a(4, 24, this.field_146294_l - 4, 85, -1442840576);
        func_73734_a(4, 24, this.field_146294_l - 4, 35, -1442840576);
        func_73734_a(this.field_146294_l/2-3, 26, this.field_146294_l/2-2, 85, 855638016);
        //Local
        this.field_146289_q.func_78276_b("ENVIRONMENT", 5, 26, 0xFFFFFF);
        // Labels sit at x 5 and values at width/2, in rows 10 pixels apart from y 26 down to y 76.
        // This fits inside the inner rectangle, which ends at y 85.
        this.field_146289_q.func_78276_b(text, this.field_146294_l/2, 26, 0xFFFFAA);
        this.field_146289_q.func_175063_a("Mod version", 5, 36, 0xFFFFFF);
        this.field_146289_q.func_78276_b("1.1.0 (For Minecraft 1.8)", this.field_146294_l/2, 36, 0xCCCCCC);
        this.field_146289_q.func_175063_a("Minecraft version", 5, 46, 0xFFFFFF);
        // text is reused here to hold the string from func_175600_c, so the update notice has
        // already been drawn before it is overwritten.
        text = Minecraft.func_71410_x().func_175600_c();
        this.field_146289_q.func_78276_b(text, this.field_146294_l/2, 46, 0xCCCCCC);
        this.field_146289_q.func_175063_a("MinecraftForge version", 5, 56, 0xFFFFFF);
        this.field_146289_q.func_78276_b(ForgeVersion.getVersion(), this.field_146294_l/2, 56, 0xCCCCCC);
        this.field_146289_q.func_78276_b("Core Mod: Initiated + Patched", 5, 66, 0xFFFFFF);
        boolean coreCalled = CoreWatcher.wasCoreCalled();
        boolean patchCalled = CoreWatcher.wasPatchCalled();
        // The value reads like "Yes + No". It gets one colour only when both CoreWatcher flags are
        // true and the other colour in every other case.
        this.field_146289_q.func_78276_b((coreCalled?"Yes":"No") + " + " + (patchCalled?"Yes":"No"), this.field_146294_l/2, 66, coreCalled&&patchCalled?0xAAFFAA:0xAAFFD5);
        this.field_146289_q.func_78276_b("Username", 5, 76, 0xFFFFFF);
        this.field_146289_q.func_78276_b(Minecraft.func_71410_x().func_110432_I().func_111285_a(), this.field_146294_l/2, 76, 0xCCCCCC);

        //Mod config settings
        func_73734_a(2, 90, this.field_146294_l/3, 195, -1429423105);
        // The configuration panel spans x 2 to width/3 and y 90 to 195, with values drawn at
        // width/3-9 and a divider at width/3-12 to width/3-11. With width 320 the panel ends at x
        // 106, the divider sits at 94 to 95, and values start at x 97.
        func_73734_a(4, 92, this.field_146294_l/3-2, 193, -1442840576);
        func_73734_a(4, 92, this.field_146294_l/3-2, 103, -1442840576);
        func_73734_a(this.field_146294_l/3-11, 94, this.field_146294_l/3-12, 193, 855638016);
        this.field_146289_q.func_78276_b("CONFIGURATION", 5, 94, 0xFFFFFF);
        this.field_146289_q.func_78276_b("Player Genders", 5, 104, 0xFFFFFF);
        // Each boolean is shortened to one letter: Y/N for the enable flags, F/M for the default
        // gender and C/A for the default age. The two model settings are appended to "" and
        // printed as their string form.
        this.field_146289_q.func_78276_b(Gender.instance.getConfig().enablePlayerGenders?"Y":"N", this.field_146294_l/3-9, 104, 0xCCCCCC);
        this.field_146289_q.func_78276_b("Player Age", 5, 114, 0xFFFFFF);
        this.field_146289_q.func_78276_b(Gender.instance.getConfig().enablePlayerChildren?"Y":"N", this.field_146294_l/3-9, 114, 0xCCCCCC);
        this.field_146289_q.func_78276_b("Player Sounds", 5, 124, 0xFFFFFF);
        this.field_146289_q.func_78276_b(Gender.instance.getConfig().enablePlayerGenderSounds?"Y":"N", this.field_146294_l/3-9, 124, 0xCCCCCC);
        this.field_146289_q.func_78276_b("Player Name Colors", 5, 134, 0xFFFFFF);
        this.field_146289_q.func_78276_b(Gender.instance.getConfig().enableNameColors?"Y":"N", this.field_146294_l/3-9, 134, 0xCCCCCC);
        this.field_146289_q.func_78276_b("Player Chat Colors", 5, 144, 0xFFFFFF);
        this.field_146289_q.func_78276_b(Gender.instance.getConfig().enableChatColors?"Y":"N", this.field_146294_l/3-9, 144, 0xCCCCCC);
        this.field_146289_q.func_78276_b("Default Player Gender", 5, 154, 0xFFFFFF);
        this.field_146289_q.func_78276_b(Gender.instance.getConfig().defaultSettingPlayerGenderFemale?"F":"M", this.field_146294_l/3-9, 154, 0xCCCCCC);
        this.field_146289_q.func_78276_b("Default Player Age", 5, 164, 0xFFFFFF);
        this.field_146289_q.func_78276_b(Gender.instance.getConfig().defaultSettingPlayerAgeChild?"C":"A", this.field_146294_l/3-9, 164, 0xCCCCCC);
        this.field_146289_q.func_78276_b("Default Player Model", 5, 174, 0xFFFFFF);
        this.field_146289_q.func_78276_b(Gender.instance.getConfig().defaultSettingPlayerModel+"", this.field_146294_l/3-9, 174, 0xCCCCCC);
        this.field_146289_q.func_78276_b("Zombie Model", 5, 184, 0xFFFFFF);
        this.field_146289_q.func_78276_b(Gender.instance.getConfig().settingZombieModel+"", this.field_146294_l/3-9, 184, 0xCCCCCC);

        // The warning panel sits below the configuration panel, from y 198 to 244. A header at y
        // 202 is followed by three lines at y 213, 223 and 233.
        if(!matchingVersions)
        {
            func_73734_a(2, 198, this.field_146294_l-2, 244, -1426063412);
            func_73734_a(4, 200, this.field_146294_l-4, 211, -872415232);
            func_73734_a(4, 210, this.field_146294_l-4, 242, -1442840576);
            this.field_146289_q.func_78276_b("Warning", 5, 202, 0xFFFF55);
            this.field_146289_q.func_78276_b("Gender may be installed on an incorrect version!", 5, 213, 0xFFFFAA);
            this.field_146289_q.func_78276_b("Please install a version of Gender that works on Minecraft version 1.8.", 5, 223, 0xFFFFAA);
            this.field_146289_q.func_78276_b("For downloads & help visit http://downloads.example/mod", 5, 233, 0x77FF77);
        }
    }

}
