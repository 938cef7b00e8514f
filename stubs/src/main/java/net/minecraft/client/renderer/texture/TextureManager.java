// Stand-in for the Minecraft client (stubs/: the host the mods run in).
package net.minecraft.client.renderer.texture;

import net.minecraft.client.main.GameSide;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public void func_110577_a(ResourceLocation texture) { GameSide.drawn("[texture] " + texture); }
}
