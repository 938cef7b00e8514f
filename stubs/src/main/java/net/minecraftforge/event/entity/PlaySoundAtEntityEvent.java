// Stand-in for Minecraft Forge (stubs/: the host the mods run in).
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

public class PlaySoundAtEntityEvent extends EntityEvent {
	public String name;
	public float newVolume, newPitch;

	public PlaySoundAtEntityEvent(Entity entity, String name, float volume, float pitch) {
		super(entity);
		this.name = name;
		this.newVolume = volume;
		this.newPitch = pitch;
	}
}
