// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.main.GameSide;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
	public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

	public EntityPlayerMP(World world, GameProfile profile) { super(world, profile); }

	/** A message for this player: shown in the local player's chat, printed for the others. */
	@Override
	public void func_145747_a(IChatComponent message) { GameSide.current.sendChat(this, message.func_150254_d()); }

	@Override
	public boolean func_70003_b(int level, String command) {
		return MinecraftServer.func_71276_C().func_71203_ab().func_72353_e(func_70005_c_());
	}
}
