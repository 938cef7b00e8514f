// Stand-in for Minecraft (stubs/: the host the mods run in).
// Runs a command line: by name or alias, checked with func_71519_b; a CommandException's message goes
// back to the sender.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.main.GameSide;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandHandler implements ICommandManager {
	private final Map<String, ICommand> commands = new HashMap<String, ICommand>();

	public ICommand func_71560_a(ICommand command) {
		commands.put(command.func_71517_b(), command);
		if (command.func_71514_a() != null)
			for (Object alias : command.func_71514_a())
				if (!commands.containsKey(alias)) commands.put((String) alias, command);
		return command;
	}

	@Override
	public int func_71556_a(ICommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" ");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		ICommand command = commands.get(words[0]);
		if (command == null) {
			sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Unknown command. Try /help for a list of commands"));
		} else if (!command.func_71519_b(sender)) {
			sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You do not have permission to use this command."));
		} else {
			try {
				// Runs the command once; Minecraft's handler runs it once per matched player when
				// an argument is a selector such as @a.
				command.func_71515_b(sender, args);
				return 1;
			} catch (CommandException e) {
				sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + String.format(e.getMessage(), e.func_74844_a())));
			} catch (Throwable t) {
				GameSide.report(t);
				sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "An unknown error occurred while attempting to perform this command"));
			}
		}
		return 0;
	}
}
