// Stand-in for Forge Mod Loader (1.8 package, built on the 1.7.10 one; stubs/: the host the mods run in).
package net.minecraftforge.fml.common.network;

public class FMLEventChannel extends cpw.mods.fml.common.network.FMLEventChannel {
	public FMLEventChannel(String name) { super(name); }
}
