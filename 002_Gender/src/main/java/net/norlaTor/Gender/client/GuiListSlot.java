/*
 * Shows one 12-pixel row per entry of PlayerSettingsManager.getKeepers(). The selected row is not
 * kept here: it is read from and written to GuiList through its static accessors, so clicks, keys
 * and deletes all stay in step. Each row shows the username, the gender, age and model that
 * PlayerSettingLogic returns for that name, and small icons from the getHC() layer when one
 * exists. Icons are drawn as textured quads cut from one texture.
 */
package net.norlaTor.Gender.client;

import net.norlaTor.Gender.Gender;
import net.norlaTor.Gender.References;
import net.norlaTor.Gender.common.PlayerSettingLogic;
import net.norlaTor.Gender.common.PlayerSettingsManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Scrolling list showing the settings of each known player
 */
public class GuiListSlot extends GuiSlot
{
    /**
     * The owning screen, which holds the selected index and supplies the draw-string call.
     */
    private GuiList guiGender;
    private FontRenderer fr = Minecraft.func_71410_x().func_175598_ae().func_78716_a();
    private Gender mod;
    /**
     * Icons are 8 by 8 cells taken from row v 60 of this texture.
     */
    private ResourceLocation tex = new ResourceLocation("gender", "textures/guigender.png");
	private PlayerSettingsManager manager;

    protected GuiListSlot(GuiList parent)
    {
        // Width and height match the parent. The list starts at y 28, ends 53 pixels above the
        // bottom, and uses rows 12 pixels high, the same 12 used by func_148138_e.
        super(Minecraft.func_71410_x(), parent.field_146294_l, parent.field_146295_m, 28, parent.field_146295_m - 53, 12);
        this.guiGender = parent;
        fr = Minecraft.func_71410_x().func_175598_ae().func_78716_a();
        manager = PlayerSettingsManager.getInstance();
    }
    /**
     * Called when a given entry is selected.
     */
    @Override
    protected void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY)
    {
        // Writes the selection into GuiList so its checkButtonStatuses sees it on the next input.
        GuiList.setSelectedUser(this.guiGender, slotIndex);
    }

    /**
     * Returns true if the element passed in is currently selected.
     */
    @Override
    protected boolean func_148131_a(int index)
    {
        return index == GuiList.getSelectedUser(this.guiGender);
    }

    /**
     * Return the height of the content being scrolled
     */
    @Override
    protected int func_148138_e()
    {
        // Rows are 12 pixels high, so 5 entries give a content height of 60.
        return func_148127_b()*12;
    }

    /**
     * Return the number of entries in the scrolledlist
     */
    @Override
    protected int func_148127_b()
    {
        // The same list that func_180791_a indexes and that GuiList bounds its Down key against.
        return manager.getKeepers().size();
    }

    /**
     * Draws the background of the element being scrolled.
     */
    @Override
    protected void func_148123_a()
    {
    }

    /**
     * Draws the given element.
     */
    @Override
    protected void func_180791_a(int entryID, int x, int y, int height, int mouseX, int mouseY)
    {
        // Columns: name at x+2, gender at x+98, age at x+137 and model at x+168. The shown values
        // come from PlayerSettingLogic, not from a single layer.
        PlayerSettingsManager.PlayerSettingKeeper k = manager.getKeepers().get(entryID);
        boolean female = PlayerSettingLogic.getIsDisplayedAsFemale(k.getUsername());
        this.guiGender.func_73731_b(fr, female?"Female":"Male", x+98, y, female?0xFF99CC:0x99AAFF);
        boolean child = PlayerSettingLogic.getIsDisplayedAsChild(k.getUsername());
        this.guiGender.func_73731_b(fr, child?"Child":"Adult", x+137, y, child?0xCECECE:0xBCBCBC);
        int color = 0xFFFFFF;
        this.guiGender.func_73731_b(fr, References.getModelName(PlayerSettingLogic.getIsDisplayedModel(k.getUsername())), x+168, y, color);
        // No icons are drawn when getHC() is null. Within it, a value of -1 means unset and skips
        // that pair. Otherwise a base icon (u 0) is drawn next to the column, and a second icon
        // chosen by whether the value is 1.
        if(k.getHC() != null)
        {
            //gender
            if(k.getHC().isFemale() > -1)
            {
                drawIcon(x+88, y-1, 0, 60);
                drawIcon(x+81, y-1, k.getHC().isFemale() == 1 ? 18 : 26, 60);
            }
            //child
            if(k.getHC().isChild() > -1)
            {
                drawIcon(x+127, y-1, 0, 60);
                drawIcon(x+120, y-1, k.getHC().isChild() == 1 ? 35 : 43, 60);
            }
        }
        // The model text has already been drawn white, so this colour change affects only the
        // username drawn below.
        if(k.getUsername().equals("ExampleAuthor"))
        {
            color = 0xFF66BB;
        }
        this.guiGender.func_73731_b(this.fr, k.getUsername(), x + 2, y, color);
    }
    private void drawIcon(int x, int y, int ix, int iy)
    {
    	Minecraft.func_71410_x().field_71446_o.func_110577_a(tex);
    	GL11.glColor4d(1,1,1,1);
    	drawTexturedModalRect(x, y, ix, iy, 8, 8);
    }
    private void drawTexturedModalRect(int x, int y, int u, int v, int width, int height)
    {
        GL11.glPushMatrix();
        // 0.00390625 is 1/256, so the texture is treated as 256 pixels square. For example, u 18
        // with width 8 maps to 18/256 ≈ 0.070 through 26/256 ≈ 0.102.
        float uScale = 0.00390625F;
        float vScale = 0.00390625F;
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();
        worldrenderer.func_178970_b();
        // Corners run bottom-left, bottom-right, top-right, top-left at depth 1, each paired with
        // the matching texture coordinate.
        worldrenderer.func_178985_a(x, y + height, 1, u * uScale, (v + height) * vScale);
        worldrenderer.func_178985_a(x + width, y + height, 1, (u + width) * uScale, (v + height) * vScale);
        worldrenderer.func_178985_a(x + width, y, 1, (u + width) * uScale, v * vScale);
        worldrenderer.func_178985_a(x, y, 1, u * uScale, v * vScale);
        tessellator.func_78381_a();
        GL11.glPopMatrix();
        GL11.glEnable(GL11.GL_NORMALIZE);
    }
}
