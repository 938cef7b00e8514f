// Stand-in for the Minecraft client models (stubs/: the host the mods run in): drawing prints [model] lines.
package net.minecraft.client.model;

public class ModelZombie extends ModelBiped {
	public ModelZombie() { this(0.0F, 0.0F, 64, 64); }

	protected ModelZombie(float scale, float yOffset, int textureWidth, int textureHeight) { super(scale, yOffset, textureWidth, textureHeight); }
}
