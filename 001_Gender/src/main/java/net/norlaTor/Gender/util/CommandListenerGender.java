/*
 * Runs the gender chat command. The constructor builds the alias list and help lines once.
 * func_71515_b then branches on the first argument into help, sync, setting values for another
 * named player, or setting values for the sender. Changes are stored through ManagerInfoServer,
 * broadcast with PacketHandler, and reported over chat. The sync and set branches require
 * isSuperUser, and the self branch requires an EntityPlayer sender. Any exception, including a
 * missing first argument, is logged and answered with the generic invalid-command message.
 */
package net.norlaTor.Gender.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.norlaTor.Gender.common.ManagerInfoServer;
import net.norlaTor.Gender.common.PlayerInfo;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandListenerGender implements ICommand
{
	private List aliases;
	/**
	 * Help lines are sent in insertion order by the help branch, one chat message each.
	 */
	private ArrayList<String> helpmsgs = new ArrayList<String>();
	private final static String perms = EnumChatFormatting.RED + "You do not have permission to use this command.";
	
	public CommandListenerGender()
	{
		aliases = new ArrayList();
		aliases.add("gender");
		aliases.add("g");
		
		// The trailing RESET keeps the green colour from spilling into the text that follows the
		// placeholder.
		String argsText = EnumChatFormatting.GREEN + "{args}" + EnumChatFormatting.RESET;
		
		// The empty string between two EnumChatFormatting values is needed so that + means string
		// concatenation; two enum values alone cannot be added.
		helpmsgs.add(EnumChatFormatting.LIGHT_PURPLE + "" + EnumChatFormatting.BOLD + "Command information" + EnumChatFormatting.RESET + EnumChatFormatting.GRAY + " (version " + References.version + ")" + EnumChatFormatting.RESET);
		helpmsgs.add(EnumChatFormatting.GOLD + "One or more args are used in place of " + argsText + EnumChatFormatting.RESET);
		helpmsgs.add(EnumChatFormatting.ITALIC + "" + EnumChatFormatting.BOLD + EnumChatFormatting.GREEN + "Gender:" + EnumChatFormatting.RESET + EnumChatFormatting.ITALIC + " male, " +
				"female " +	EnumChatFormatting.ITALIC + "" + EnumChatFormatting.BOLD + EnumChatFormatting.GREEN + "Age:" + EnumChatFormatting.RESET + " adult, " +
				"child " + EnumChatFormatting.ITALIC + "" + EnumChatFormatting.BOLD + EnumChatFormatting.GREEN + "Model:" + EnumChatFormatting.RESET + " 0, 1, 2");
		helpmsgs.add("/gender " + argsText + EnumChatFormatting.ITALIC + EnumChatFormatting.GRAY + " - Set settings for self");
		helpmsgs.add("/gender set [username] " + argsText + EnumChatFormatting.ITALIC + EnumChatFormatting.GRAY + " - Set settings for player");
		helpmsgs.add("/gender sync" + EnumChatFormatting.ITALIC + EnumChatFormatting.GRAY + " - Resynchronizes player settings to all clients");
		helpmsgs.add("/gender help" + EnumChatFormatting.ITALIC + EnumChatFormatting.GRAY + " - Prints command information");
		helpmsgs.add("For downloads, support information, please visit http://downloads.example/");
	}

	@Override
	public int compareTo(Object arg0)
	{
		// Reports every command as equal to any other in ordering.
		return 0;
	}

	@Override
	public String func_71517_b()
	{
		return "gender";
	}

	@Override
	public String func_71518_a(ICommandSender var1)
	{
		return null;
	}

	@Override
	public List func_71514_a()
	{
		return aliases;
	}

	/**
	 * Compares username case-insensitively against each string from func_72369_d. An empty array
	 * gives false.
	 */
	private boolean isUserConnected(String username)
	{
		for(String s : MinecraftServer.func_71276_C().func_71203_ab().func_72369_d())
			if(s.equalsIgnoreCase(username))
				return true;
		return false;
	}
	
	/**
	 * True when the sender is the DedicatedServer instance itself. Otherwise the sender's
	 * func_70005_c_ name is passed to func_72353_e.
	 */
	private boolean isSuperUser(ICommandSender sender)
	{
		return sender instanceof DedicatedServer || MinecraftServer.func_71276_C().func_71203_ab().func_72353_e(sender.func_70005_c_());
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		try
		{
			// With no arguments, args[0] throws here and the catch block replies with the
			// invalid-command message.
			if (args[0].equalsIgnoreCase("help"))
			{
				for (String s : helpmsgs)
				{
					sendChat(sender, s);
				}
				return;
			}
			else if (args[0].equalsIgnoreCase("sync"))
			{
				if(isSuperUser(sender))
					PacketHandler.sendFromServerBroadcastEverything();
				else
					sendChat(sender, perms);
				return;
			}
			else if (args[0].equalsIgnoreCase("set") && args.length >= 3 && args.length <= 5)
			{
				if(isSuperUser(sender))
				{
					if(isUserConnected(args[1]))
					{
						// iTarget starts as the stored record and is replaced by each addWith
						// call, so after the loop it holds the result of the last setting applied.
						PlayerInfo iTarget = ManagerInfoServer.instance.get(args[1]);
						
						for(int i = 2; i < args.length; i++)
						{
							String arg2 = args[i];
							boolean female	= arg2.equalsIgnoreCase("female"	);
							boolean male	= arg2.equalsIgnoreCase("male"		);
							boolean child	= arg2.equalsIgnoreCase("child"		);
							boolean adult	= arg2.equalsIgnoreCase("adult"		);
							
							// Each argument is stored at once, and later ones win, so "female
							// male" ends as male. An invalid argument returns after the earlier
							// ones are already stored, but without a broadcast or announcement.
							if		(female || male)			iTarget = ManagerInfoServer.instance.addWithGender(args[1], female);
							else if (child || adult)			iTarget = ManagerInfoServer.instance.addWithAge(args[1], child);
							else if	(arg2.equalsIgnoreCase("0") || arg2.equalsIgnoreCase("1") || arg2.equalsIgnoreCase("2"))
																iTarget = ManagerInfoServer.instance.addWithModel(args[1], Byte.parseByte(arg2));
							else								{sendChat(sender, "Invalid command. Please use /gender help"); return;}
						}
						
						if(iTarget != null)
							PacketHandler.sendFromServerBroadcastOne(iTarget);
						
						// Goes to everyone through sendChatServerWide, without the in-game prefix,
						// e.g. "... to: female child " followed by the model name.
						sendChatServerWide(sender.func_70005_c_() + " changed the settings for " + iTarget.getName() + " to: " + (iTarget.isFemale() ? "female" : "male") + (iTarget.isChild() ? " child " : " adult ") + References.getModelName(iTarget.getModel()));
					}
					else
					{
						sendChat(sender, args[1] + " is not online.");
					}
				}
				else
				{
					sendChat(sender, perms);
				}
				return;
			}
			else if (args.length >= 1 && args.length <= 3)
			{
				if(sender instanceof EntityPlayer)
				{
					PlayerInfo iSend = ManagerInfoServer.instance.get(sender.func_70005_c_());
					// Each argument is applied, stored with add(..., true), broadcast and
					// confirmed in turn, so "female child" produces two broadcasts and two
					// confirmations.
					for(String arg : args)
					{
						if		(arg.equalsIgnoreCase("female"	))					iSend.setFemale(true);
						else if (arg.equalsIgnoreCase("male"	))					iSend.setFemale(false);
						else if (arg.equalsIgnoreCase("child"	))					iSend.setChild(true);
						else if (arg.equalsIgnoreCase("adult"	))					iSend.setChild(false);
						else if (arg.equalsIgnoreCase("0"		) || arg.equalsIgnoreCase("1") || arg.equalsIgnoreCase("2"))
																					iSend.setModel(Byte.parseByte(arg));
						else																{sendChat(sender, "Invalid command. Please use /gender help"); return;}
						ManagerInfoServer.instance.add(iSend.getName(), iSend.isFemale(), iSend.isChild(), iSend.getModel(), true);
							
						PacketHandler.sendFromServerBroadcastOne(iSend);
						sendChat(sender, "You changed your settings to: " + (iSend.isFemale() ? "female" : "male") + (iSend.isChild() ? " child " : " adult ") + References.getModelName(iSend.getModel()));
					}
				}
				else
				{
					sendChat(sender, "Only players may use this command.");
				}
				return;
			}
			else
			{
				sendChat(sender, "Invalid command. Please use /gender help");
				return;
			}
		}
		catch(Exception e)
		{
			System.out.println("[Gender] Error when processing command. Sender: " + sender.func_70005_c_() + "  Data: " + Arrays.toString(args) + "  Exception: " + e.getMessage());
			sendChat(sender, "Invalid command. Please use /gender help");
		}
	}
	
	/**
	 * Passes the text to func_148539_a on the object from func_71203_ab, without
	 * References.prefixInGame, unlike sendChat.
	 */
	private static void sendChatServerWide(String s)
	{
		MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText(s));
	}
	
	private static void sendChat(ICommandSender sender, String s)
	{
		sender.func_145747_a(new ChatComponentText(References.prefixInGame + s));
	}

	@Override
	public boolean func_71519_b(ICommandSender var1)
	{
		// Always allows the call; permission checks happen inside the branches through
		// isSuperUser.
		return true;
	}

	@Override
	public List func_71516_a(ICommandSender var1, String[] var2)
	{
		return null;
	}

	@Override
	public boolean func_82358_a(String[] var1, int var2)
	{
		return false;
	}
}
