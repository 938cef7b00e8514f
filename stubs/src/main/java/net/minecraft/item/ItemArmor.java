// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.item;

public class ItemArmor extends Item {
	/** 0 helmet, 1 chestplate, 2 leggings, 3 boots. */
	public final int field_77881_a;

	public ItemArmor(int armorType) { field_77881_a = armorType; }
}
