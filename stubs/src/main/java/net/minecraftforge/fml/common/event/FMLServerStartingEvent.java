// Stand-in for Forge Mod Loader (1.8 package, built on the 1.7.10 one; stubs/: the host the mods run in).
package net.minecraftforge.fml.common.event;

public class FMLServerStartingEvent extends cpw.mods.fml.common.event.FMLServerStartingEvent {
}
