// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.client.renderer;

public class ThreadDownloadImageData {
}
