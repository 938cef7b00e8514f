// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.command;

import java.util.List;

import net.minecraft.util.BlockPos;

public interface ICommand extends Comparable {
	String func_71517_b();

	String func_71518_a(ICommandSender sender);

	List func_71514_a();

	void func_71515_b(ICommandSender sender, String[] args) throws CommandException;

	boolean func_71519_b(ICommandSender sender);

	/** Tab completion, 1.7.10's form. */
	default List func_71516_a(ICommandSender sender, String[] args) { return null; }

	/** Tab completion, 1.8's form. */
	default List func_180525_a(ICommandSender sender, String[] args, BlockPos pos) { return null; }

	boolean func_82358_a(String[] args, int index);
}
