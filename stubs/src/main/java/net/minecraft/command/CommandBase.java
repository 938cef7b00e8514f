// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
	public int func_82362_a() { return 4; }

	@Override
	public boolean func_71519_b(ICommandSender sender) { return sender.func_70003_b(func_82362_a(), func_71517_b()); }

	@Override
	public boolean func_82358_a(String[] args, int index) { return false; }

	@Override
	public int compareTo(Object o) { return func_71517_b().compareTo(((ICommand) o).func_71517_b()); }
}
