// Stand-in for Minecraft's ChatComponentText (stubs/: the host the mods run in).
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
	private final String text;

	public ChatComponentText(String text) { this.text = text; }

	@Override
	public String func_150254_d() { return text; }

	@Override
	public String func_150260_c() { return EnumChatFormatting.func_110646_a(text); }

	@Override
	public String toString() { return text; }
}
