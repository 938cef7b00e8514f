// Stand-in for Minecraft 1.8's BlockPos (stubs/: the host the mods run in).
package net.minecraft.util;

public class BlockPos {
}
