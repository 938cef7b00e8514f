// Stand-in for Minecraft (stubs/: the host the mods run in).
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.main.GameSide;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
	public EntityPlayerSP(World world, GameProfile profile) { super(world, profile); }

	/** What the client adds to its own chat window. */
	@Override
	public void func_145747_a(IChatComponent message) { GameSide.print("[chat] " + message.func_150254_d()); }

	/** A chat line or command typed by the local player, sent to the server. */
	public void func_71165_d(String line) { GameSide.current.sendChatToServer(line); }
}
