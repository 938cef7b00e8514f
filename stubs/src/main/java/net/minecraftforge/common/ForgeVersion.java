// Stand-in for Minecraft Forge (stubs/: the host the mods run in).
package net.minecraftforge.common;

public class ForgeVersion {
	public static String getVersion() { return "stand-in"; }
}
