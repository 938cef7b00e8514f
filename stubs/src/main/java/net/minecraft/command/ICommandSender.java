// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
	String func_70005_c_();

	void func_145747_a(IChatComponent message);

	/** Whether the sender may use a command of that permission level. */
	default boolean func_70003_b(int level, String command) { return true; }
}
