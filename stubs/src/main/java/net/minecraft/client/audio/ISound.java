// Stand-in for the Minecraft client (stubs/: the host the mods run in).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public interface ISound {
	ResourceLocation func_147650_b();
}
