// Stand-in for the Minecraft client (stubs/: the host the mods run in).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSound implements ISound {
	protected final ResourceLocation field_147664_a;
	protected float field_147662_b = 1.0F, field_147663_c = 1.0F;
	protected float field_147660_d, field_147661_e, field_147658_f;
	protected boolean field_147659_g;

	protected PositionedSound(ResourceLocation location) { field_147664_a = location; }

	/**
	 * Minecraft's PositionedSound is abstract with getters; this stub only prints its values.
	 */
	@Override
	public String toString() {
		return field_147664_a + " " + field_147662_b + " " + field_147663_c + " " + field_147660_d + "," + field_147661_e + "," + field_147658_f;
	}
}
