// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
	public float field_70761_aq, field_70759_as;
	/** Held item, then boots, leggings, chestplate and helmet. */
	public final ItemStack[] equipment = new ItemStack[5];

	public EntityLivingBase(World world) { super(world); }

	public ItemStack func_71124_b(int slot) { return equipment[slot]; }

	public ItemStack[] func_70035_c() { return equipment; }

	public boolean func_70631_g_() { return false; }
}
