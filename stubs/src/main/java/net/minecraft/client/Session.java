// Stand-in for the Minecraft client (stubs/: the host the mods run in).
package net.minecraft.client;

public class Session {
	private final String username;

	public Session(String username) { this.username = username; }

	public String func_111285_a() { return username; }
}
