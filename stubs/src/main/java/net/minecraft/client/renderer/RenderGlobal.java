// Stand-in for the Minecraft client (stubs/: the host the mods run in).
package net.minecraft.client.renderer;

import net.minecraft.client.main.GameSide;

public class RenderGlobal {
	/** Spawns a particle by name (1.7.10). */
	public void func_72708_a(String name, double x, double y, double z, double mx, double my, double mz) {
		GameSide.print("[particle] " + name + " " + x + "," + y + "," + z);
	}

	/** Spawns a particle by id (1.8). */
	public void func_180442_a(int id, boolean ignoreRange, double x, double y, double z, double mx, double my, double mz, int... params) {
		GameSide.print("[particle] " + id + " " + x + "," + y + "," + z);
	}
}
