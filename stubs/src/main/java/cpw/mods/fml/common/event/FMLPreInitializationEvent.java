// Stand-in for Forge Mod Loader (1.7.10 package; stubs/: the host the mods run in).
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
	private final File configDir;

	public FMLPreInitializationEvent(File configDir, String modid) {
		this.configDir = configDir;
	}

	public File getModConfigurationDirectory() { return configDir; }
}
