// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
	public WorldClient() { super(true); }
}
