// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {
	private final GameProfile profile;
	public final InventoryPlayer field_71071_by = new InventoryPlayer();

	public EntityPlayer(World world, GameProfile profile) {
		super(world);
		this.profile = profile;
	}

	public GameProfile func_146103_bH() { return profile; }

	/** 1.7.10's form: the name. */
	public String getDisplayName() { return profile.getName(); }

	/** 1.8's form. */
	public String getDisplayNameString() { return profile.getName(); }

	@Override
	public String func_70005_c_() { return profile.getName(); }

	/**
	 * A plain player drops the message here; in Minecraft the client and server player classes
	 * deliver it.
	 */
	@Override
	public void func_145747_a(IChatComponent message) { }

	public void func_146105_b(IChatComponent message) { func_145747_a(message); }
}
