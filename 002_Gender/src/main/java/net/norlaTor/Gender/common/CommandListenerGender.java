package net.norlaTor.Gender.common;

import java.util.ArrayList;
import java.util.List;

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
    
    String aargs = EnumChatFormatting.GREEN + "{args}" + EnumChatFormatting.RESET;
    helpmsgs.add(EnumChatFormatting.LIGHT_PURPLE + ""+ EnumChatFormatting.BOLD + "Command information" + EnumChatFormatting.RESET + EnumChatFormatting.GRAY + " (version " + "1.1.0" + ")" + EnumChatFormatting.RESET);
    helpmsgs.add(EnumChatFormatting.GOLD + "One or more args are used in place of " + aargs + EnumChatFormatting.RESET);
    helpmsgs.add(EnumChatFormatting.ITALIC+""+EnumChatFormatting.BOLD+EnumChatFormatting.GREEN + "Gender:"+EnumChatFormatting.RESET+EnumChatFormatting.ITALIC+" male, female "+EnumChatFormatting.ITALIC+""+EnumChatFormatting.BOLD+EnumChatFormatting.GREEN + "Age:"+EnumChatFormatting.RESET+" adult, child "+EnumChatFormatting.ITALIC+""+EnumChatFormatting.BOLD+EnumChatFormatting.GREEN + "Model:"+EnumChatFormatting.RESET+" 0, 1, 2");
    helpmsgs.add("/gender " + aargs + EnumChatFormatting.ITALIC + EnumChatFormatting.GRAY + " - Set settings for self");
    helpmsgs.add("/gender set [username] " + aargs + EnumChatFormatting.ITALIC + EnumChatFormatting.GRAY + " - Set settings for player");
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
  
  private boolean isUserConnected(String user) {
    for(String s : MinecraftServer.func_71276_C().func_71203_ab().func_72369_d()) {
      if(s.equalsIgnoreCase(user)) {
        return true;
      }
    }
    return false;
  }
  
  private boolean isSuperUser(ICommandSender sender) {
    return (sender instanceof DedicatedServer || !(sender instanceof EntityPlayer)) ? true : false;
  }
  
  @Override
  public void func_71515_b(ICommandSender sender, String[] args) throws CommandException
  {
  }
  
  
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
