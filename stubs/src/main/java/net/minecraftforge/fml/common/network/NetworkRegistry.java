// Stand-in for Forge Mod Loader (1.8 package, built on the 1.7.10 one; stubs/: the host the mods run in).
package net.minecraftforge.fml.common.network;

public class NetworkRegistry extends cpw.mods.fml.common.network.NetworkRegistry {
	public static final NetworkRegistry INSTANCE = new NetworkRegistry();

	@Override
	public FMLEventChannel newEventDrivenChannel(String name) { return (FMLEventChannel) super.newEventDrivenChannel(name); }
}
