// Stand-in for Forge Mod Loader (1.7.10 package; stubs/: the host the mods run in).
package cpw.mods.fml.client.registry;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;

public class RenderingRegistry {
	/** The renderer for that entity class from now on. */
	public static void registerEntityRenderingHandler(Class entityClass, Render renderer) {
		RenderManager.field_78727_a.field_78729_o.put(entityClass, renderer);
		renderer.func_76976_a(RenderManager.field_78727_a);
	}
}
