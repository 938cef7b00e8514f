/*
 * Decides how a named player is shown (female, child, model) from the per-side settings
 * PlayerSettingsManager keeps for that name. Each method checks a config switch, looks up the
 * keeper, then walks the sides in an order set by priorityMode(). When it is true the order is HC,
 * client, temp, server; when false it is server, temp, client, and HC is never read. The first
 * side holding a non-negative value decides, and if none does, a configured default is returned.
 */
package net.norlaTor.Gender.common;

import net.norlaTor.Gender.Config;
import net.norlaTor.Gender.Gender;
import net.norlaTor.Gender.common.PlayerSettingsManager.PlayerSettingKeeper;
import net.norlaTor.Gender.common.PlayerSettingsManager.PlayerSettingKeeper.PSObj;

public class PlayerSettingLogic
{

    /**
     * Example: with priorityMode() false, server female -1 and temp female 1, the server check is
     * skipped and the temp check returns true.
     */
    public static boolean getIsDisplayedAsFemale(String username)
    {
        if (!Gender.instance.getConfig().enablePlayerGenders)
            return false;

        boolean mode = Gender.instance.getConfig().priorityMode();
        PlayerSettingKeeper ps = PlayerSettingsManager.get(username);

        // An unknown name returns false, not the configured default; the default is reached only
        // when a keeper exists but no side has a value.
        if (ps == null)
            return false;

        PSObj client = ps.getClient();
        PSObj temp = ps.getTemp();
        PSObj server = ps.getServer();

        if (mode)
        {
            PSObj hc = ps.getHC();
            if (hc != null && hc.isFemale() > -1)
                return hc.isFemale() == 1;

            if (client != null && client.isFemale() > -1)
                return client.isFemale() == 1;

            if (temp != null && temp.isFemale() > -1)
                return temp.isFemale() == 1;

            if (server != null && server.isFemale() > -1)
                return server.isFemale() == 1;
        }
        else
        {
            // HC is left out of this order, so an HC setting has no effect unless priorityMode()
            // is true.
            if (server != null && server.isFemale() > -1)
                return server.isFemale() == 1;

            if (temp != null && temp.isFemale() > -1)
                return temp.isFemale() == 1;

            if (client != null && client.isFemale() > -1)
                return client.isFemale() == 1;
        }
        return Gender.instance.getConfig().defaultSettingPlayerGenderFemale;
    }

    /** Returns true if the entity should be rendered as a child. */
    public static boolean getIsDisplayedAsChild(String username)
    {
        // Same lookup as getIsDisplayedAsFemale, applied to the child byte and the children
        // switch.
        if (!Gender.instance.getConfig().enablePlayerChildren)
            return false;

        boolean mode = Gender.instance.getConfig().priorityMode();
        PlayerSettingKeeper ps = PlayerSettingsManager.get(username);

        if (ps == null)
            return false;

        PSObj client = ps.getClient();
        PSObj temp = ps.getTemp();
        PSObj server = ps.getServer();

        if (mode)
        {
            PSObj hc = ps.getHC();
            if (hc != null && hc.isChild() > -1)
                return hc.isChild() == 1;

            if (client != null && client.isChild() > -1)
                return client.isChild() == 1;

            if (temp != null && temp.isChild() > -1)
                return temp.isChild() == 1;

            if (server != null && server.isChild() > -1)
                return server.isChild() == 1;
        }
        else
        {
            if (server != null && server.isChild() > -1)
                return server.isChild() == 1;

            if (temp != null && temp.isChild() > -1)
                return temp.isChild() == 1;

            if (client != null && client.isChild() > -1)
                return client.isChild() == 1;
        }
        return Gender.instance.getConfig().defaultSettingPlayerAgeChild;
    }

    /** Returns the model to render the entity as */
    public static byte getIsDisplayedModel(String username)
    {
        // Returns -1 when disabled or unknown, the same marker PSObj uses for an unset model.
        if (!Gender.instance.getConfig().enablePlayerGenders)
            return -1;

        boolean mode = Gender.instance.getConfig().priorityMode();
        PlayerSettingKeeper ps = PlayerSettingsManager.get(username);

        if (ps == null)
            return -1;

        PSObj client = ps.getClient();
        PSObj temp = ps.getTemp();
        PSObj server = ps.getServer();

        if (mode)
        {
            PSObj hc = ps.getHC();
            // Any model from 0 up counts as set; incrementModel keeps values in 0 to 2, but
            // setModel and the side setters accept any byte.
            if (hc != null && hc.getModel() > -1)
                return hc.getModel();

            if (client != null && client.getModel() > -1)
                return client.getModel();

            if (temp != null && temp.getModel() > -1)
                return temp.getModel();

            if (server != null && server.getModel() > -1)
                return server.getModel();
        }
        else
        {
            if (server != null && server.getModel() > -1)
                return server.getModel();

            if (temp != null && temp.getModel() > -1)
                return temp.getModel();

            if (client != null && client.getModel() > -1)
                return client.getModel();
        }

        // Unlike the other defaults, the model default is a static Config field, not read through
        // the config instance.
        return Config.defaultSettingPlayerModel;
    }
}
