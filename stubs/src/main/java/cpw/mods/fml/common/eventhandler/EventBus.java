// Stand-in for Forge Mod Loader (1.7.10 package; stubs/: the host the mods run in).
// Calls the @SubscribeEvent methods (either package) of each registered object whose parameter takes
// the event; a method marked @SideOnly for the other side is left out, as FML strips it.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.GameSide;

public class EventBus {
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target) {
		for (Method m : target.getClass().getMethods()) {
			if (m.getParameterTypes().length == 1 && GameSide.annotated(m, "SubscribeEvent") && GameSide.onThisSide(m))
				listeners.add(new Object[] { target, m });
		}
	}

	public boolean post(Object event) {
		for (Object[] l : new ArrayList<Object[]>(listeners)) {
			Method m = (Method) l[1];
			if (m.getParameterTypes()[0].isInstance(event)) GameSide.invoke(m, l[0], event);
		}
		return event instanceof Event && ((Event) event).isCanceled();
	}
}
