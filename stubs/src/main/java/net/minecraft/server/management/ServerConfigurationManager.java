// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;

public class ServerConfigurationManager {
	public final List<EntityPlayerMP> field_72404_b = new ArrayList<EntityPlayerMP>();
	/** The operators' names, in lower case. */
	public final Set<String> ops = new HashSet<String>();

	public String[] func_72369_d() {
		String[] names = new String[field_72404_b.size()];
		for (int i = 0; i < names.length; i++) names[i] = field_72404_b.get(i).func_70005_c_();
		return names;
	}

	public EntityPlayerMP func_72361_f(String name) { return func_152612_a(name); }

	public EntityPlayerMP func_152612_a(String name) {
		for (EntityPlayerMP p : field_72404_b)
			if (p.func_70005_c_().equalsIgnoreCase(name)) return p;
		return null;
	}

	/** Whether that player is an operator (1.7.10's early form, by name). */
	public boolean func_72353_e(String name) { return ops.contains(name.toLowerCase()); }


	/** Sends the message to every player and the console. */
	public void func_148539_a(IChatComponent message) {
		MinecraftServer.func_71276_C().func_145747_a(message);
		for (EntityPlayerMP p : field_72404_b) p.func_145747_a(message);
	}
}
