// Stand-in for Forge Mod Loader (1.8 package, built on the 1.7.10 one; stubs/: the host the mods run in).
package net.minecraftforge.fml.common.gameevent;

public class PlayerEvent extends cpw.mods.fml.common.gameevent.PlayerEvent {
	public PlayerEvent(net.minecraft.entity.player.EntityPlayer player) { super(player); }

	public static class PlayerLoggedInEvent extends cpw.mods.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent {
		public PlayerLoggedInEvent(net.minecraft.entity.player.EntityPlayer player) { super(player); }
	}
}
