/*
 * Implements the server-side /gender command, with alias /g. func_71515_b picks a case from the
 * arguments: help prints the lines built in the constructor, sync rebroadcasts all stored
 * settings, set updates another online player, and a bare list of settings updates the sender.
 * func_71519_b admits every sender, so permission is checked inside func_71515_b through
 * isSuperUser. change writes the server-side settings, broadcasts them through PacketHandler and
 * saves the list.
 */
package net.norlaTor.Gender.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.norlaTor.Gender.Config;
import net.norlaTor.Gender.Gender;
import net.norlaTor.Gender.References;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandListenerGender implements ICommand
{
  
  private List aliases;
  private ArrayList<String> helpmsgs = new ArrayList<String>();
  private static final String perms = EnumChatFormatting.RED + "You do not have permission to use this command.";
  
  public CommandListenerGender() {
    this.aliases = new ArrayList();
    this.aliases.add("gender");
    this.aliases.add("g");
    
    // argsText marks where settings go in the usage lines. The lines are colored once here and
    // sent unchanged by the help case.
    String argsText = EnumChatFormatting.GREEN + "{args}" + EnumChatFormatting.RESET;
    helpmsgs.add(EnumChatFormatting.LIGHT_PURPLE + ""+ EnumChatFormatting.BOLD + "Command information" + EnumChatFormatting.RESET + EnumChatFormatting.GRAY + " (version " + References.version + ")" + EnumChatFormatting.RESET);
    helpmsgs.add(EnumChatFormatting.GOLD + "One or more args are used in place of " + argsText + EnumChatFormatting.RESET);
    helpmsgs.add(EnumChatFormatting.ITALIC+""+EnumChatFormatting.BOLD+EnumChatFormatting.GREEN + "Gender:"+EnumChatFormatting.RESET+EnumChatFormatting.ITALIC+" male, female "+EnumChatFormatting.ITALIC+""+EnumChatFormatting.BOLD+EnumChatFormatting.GREEN + "Age:"+EnumChatFormatting.RESET+" adult, child "+EnumChatFormatting.ITALIC+""+EnumChatFormatting.BOLD+EnumChatFormatting.GREEN + "Model:"+EnumChatFormatting.RESET+" 0, 1, 2");
    helpmsgs.add("/gender " + argsText + EnumChatFormatting.ITALIC + EnumChatFormatting.GRAY + " - Set settings for self");
    helpmsgs.add("/gender set [username] " + argsText + EnumChatFormatting.ITALIC + EnumChatFormatting.GRAY + " - Set settings for player");
    helpmsgs.add("/gender sync" + EnumChatFormatting.ITALIC + EnumChatFormatting.GRAY + " - Resynchronizes player settings to all clients");
    helpmsgs.add("/gender help" + EnumChatFormatting.ITALIC + EnumChatFormatting.GRAY + " - Prints command information");
    helpmsgs.add("For downloads, support information, please visit http://mod-downloads.example/");
  }
  
  @Override
  public int compareTo(Object o)
  {
    return 0;
  }
  
  @Override
  public String func_71517_b()
  {
    return "gender";
  }
  
  @Override
  public String func_71518_a(ICommandSender sender)
  {
    return null;
  }
  
  @Override
  public List func_71514_a()
  {
    return aliases;
  }
  
  /**
   * Compares user, ignoring case, with each String from the server's func_72369_d list, so "alex"
   * matches "Alex". The name as typed, not the listed one, is then passed to change.
   */
  private boolean isUserConnected(String user) {
    for(String s : MinecraftServer.func_71276_C().func_71203_ab().func_72369_d()) {
      if(s.equalsIgnoreCase(user)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Any sender that is not an EntityPlayer passes, so players are always refused sync and set.
   */
  private boolean isSuperUser(ICommandSender sender) {
    return sender instanceof DedicatedServer || !(sender instanceof EntityPlayer);
  }
  
  @Override
  public void func_71515_b(ICommandSender sender, String[] args) throws CommandException
  {
    // Cases are tried in order: a lone help or sync first, then set with at least one valid
    // setting after the username, then a list of settings for the sender. "/gender set Alex tall"
    // fails areSettings(args, 2), then fails areSettings(args, 0) on "set", and ends as an invalid
    // command.
    if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
      for (String s : helpmsgs) {
        sendChat(sender, s);
      }
    }
    else if (args.length == 1 && args[0].equalsIgnoreCase("sync")) {
      if (isSuperUser(sender))
        PacketHandler.sendFromServerBroadcastEverything();
      else
        sendChat(sender, perms);
    }
    else if (args.length >= 3 && args[0].equalsIgnoreCase("set") && areSettings(args, 2)) {
      if (!isSuperUser(sender))
        sendChat(sender, perms);
      else if (!isUserConnected(args[1]))
        sendChat(sender, args[1] + " is not online.");
      else
        sendChatServerWide(sender.func_70005_c_() + " changed the settings for " + args[1] + " to: " + change(args[1], args, 2));
    }
    else if (areSettings(args, 0)) {
      // Non-player senders reach this case when every arg is a setting, but they have no settings
      // of their own to change.
      if (sender instanceof EntityPlayer)
        sendChat(sender, "You changed your settings to: " + change(sender.func_70005_c_(), args, 0));
      else
        sendChat(sender, "Only players may use this command.");
    }
    else {
      sendChat(sender, "Invalid command. Please use /gender help");
    }
  }
  
  /** Whether there are args from index from on, and each is a gender, an age or a model. */
  private static boolean areSettings(String[] args, int from) {
    for (int i = from; i < args.length; i++) {
      // Matching ignores case through toLowerCase, so ["Male", "2"] from 0 passes.
      if (!Arrays.asList("female", "male", "child", "adult", "0", "1", "2").contains(args[i].toLowerCase())) return false;
    }
    // Requiring length > from rejects an empty list. A bare "/gender", or ["set", "Alex"] checked
    // from 2, therefore fails.
    return args.length > from;
  }
  
  /**
   * Changes the player's server settings by each arg from index from on, broadcasts and saves them, and
   * returns them as text.
   */
  private static String change(String username, String[] args, int from) {
    // A player without server settings first gets the config defaults (female and child stored as
    // 1 or 0) and Config.defaultSettingPlayerModel, so the args only override those.
    PlayerSettingsManager.PlayerSettingKeeper k = PlayerSettingsManager.getInstance().getOrCreate(username);
    if (k.getServer() == null) {
      Config config = Gender.instance.getConfig();
      k.setOrCreateForSideWithSettings(PlayerSettingsManager.SERVER, (byte) (config.defaultSettingPlayerGenderFemale ? 1 : 0),
          (byte) (config.defaultSettingPlayerAgeChild ? 1 : 0), Config.defaultSettingPlayerModel);
    }
    PlayerSettingsManager.PlayerSettingKeeper.PSObj s = k.getServer();
    // Args apply left to right and a later one wins, so "male female" ends female. Only "0", "1"
    // or "2" reach parseByte, because both callers check areSettings first.
    for (int i = from; i < args.length; i++) {
      String arg = args[i].toLowerCase();
      if (arg.equals("female") || arg.equals("male")) s.setFemale((byte) (arg.equals("female") ? 1 : 0));
      else if (arg.equals("child") || arg.equals("adult")) s.setChild((byte) (arg.equals("child") ? 1 : 0));
      else s.setModel(Byte.parseByte(arg));
    }
    // The broadcast and the save happen once, after all args are applied.
    PacketHandler.sendFromServerBroadcastOne(k);
    Gender.listserver.saveList();
    // For example, female, child and model 1 return "female child " followed by
    // References.getModelName(1).
    return (s.isFemale() == 1 ? "female" : "male") + (s.isChild() == 1 ? " child " : " adult ") + References.getModelName(s.getModel());
  }
  
  
  /**
   * Unlike sendChat, this sends the text through the server's func_148539_a without
   * References.prefixInGame.
   */
  private static void sendChatServerWide(String s) {
    MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText(s));
  }
  
  private static void sendChat(ICommandSender sender, String s) {
    sender.func_145747_a(new ChatComponentText(References.prefixInGame+s));
  }
  
  /**
   * Return whether the specified command parameter index is a username parameter.
   */
  public boolean func_82358_a(String[] args, int i)
  {
    return false;
  }
  
  @Override
  public boolean func_71519_b(ICommandSender sender)
  {
    return true;
  }
  
  @Override
  public List func_180525_a(ICommandSender sender, String[] args, BlockPos pos)
  {
    return null;
  }
}
