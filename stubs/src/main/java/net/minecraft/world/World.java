// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

public class World {
	public final List field_73010_i = new ArrayList();
	public final List field_72996_f = new ArrayList();
	public final boolean field_72995_K;

	public World(boolean remote) { field_72995_K = remote; }
}
