// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
	/** Boots, leggings, chestplate and helmet. */
	public final ItemStack[] field_70460_b = new ItemStack[4];

	public ItemStack func_70440_f(int slot) { return field_70460_b[slot]; }
}
