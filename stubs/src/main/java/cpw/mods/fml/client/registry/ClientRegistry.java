// Stand-in for Forge Mod Loader (1.7.10 package; stubs/: the host the mods run in).
package cpw.mods.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
	public static void registerKeyBinding(KeyBinding key) { }
}
