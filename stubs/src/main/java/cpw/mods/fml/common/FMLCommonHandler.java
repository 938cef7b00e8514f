// Stand-in for Forge Mod Loader (1.7.10 package; stubs/: the host the mods run in).
package cpw.mods.fml.common;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	/** The FML bus of this side, where the game's own events are posted. */
	public static final net.minecraftforge.fml.common.eventhandler.EventBus BUS = new net.minecraftforge.fml.common.eventhandler.EventBus();

	public static FMLCommonHandler instance() { return INSTANCE; }

	public net.minecraftforge.fml.common.eventhandler.EventBus bus() { return BUS; }
}
