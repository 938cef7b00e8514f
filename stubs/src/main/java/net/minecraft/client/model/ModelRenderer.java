// Stand-in for the Minecraft client models (stubs/: the host the mods run in): drawing prints [model] lines.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.GameSide;

public class ModelRenderer {
	private final int textureOffsetX, textureOffsetY;
	private final List<String> boxes = new ArrayList<String>();
	public float field_78795_f, field_78796_g, field_78808_h;

	public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
		this.textureOffsetX = textureOffsetX;
		this.textureOffsetY = textureOffsetY;
	}

	public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) {
		boxes.add(x + "," + y + "," + z + " " + width + "x" + height + "x" + depth);
		return this;
	}

	public void func_78790_a(float x, float y, float z, int width, int height, int depth, float scale) {
		func_78789_a(x, y, z, width, height, depth);
	}

	/**
	 * This stub has an empty body. Minecraft's ModelRenderer stores these three values as the
	 * part's rotation point.
	 */
	public void func_78793_a(float x, float y, float z) { }

	public void func_78785_a(float scale) {
		for (String box : boxes) GameSide.drawn("[model] " + textureOffsetX + "," + textureOffsetY + " box " + box);
	}
}
