// Stand-in for Forge Mod Loader (1.8 package, built on the 1.7.10 one; stubs/: the host the mods run in).
package net.minecraftforge.fml.common.gameevent;

public class InputEvent extends cpw.mods.fml.common.gameevent.InputEvent {
	public static class KeyInputEvent extends cpw.mods.fml.common.gameevent.InputEvent.KeyInputEvent {
	}
}
