// Stand-in for the Minecraft client (stubs/: the host the mods run in).
package net.minecraft.client.audio;

import net.minecraft.client.main.GameSide;

public class SoundHandler {
	public void func_147682_a(ISound sound) { GameSide.print("[sound] " + sound); }
}
