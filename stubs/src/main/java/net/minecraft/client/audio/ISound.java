// Stand-in for the Minecraft client (stubs/: the host the mods run in).
package net.minecraft.client.audio;

public interface ISound {
}
