// Stand-in for Forge Mod Loader (1.7.10 package; stubs/: the host the mods run in).
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {
	/** Sets the first of the named fields that the class declares; throws when it has none of them. */
	public static <T, E> void setPrivateValue(Class<? super T> owner, T instance, E value, String... names) {
		for (String name : names) {
			try {
				Field f = owner.getDeclaredField(name);
				f.setAccessible(true);
				f.set(instance, value);
				return;
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new RuntimeException("Unable to access any field " + java.util.Arrays.toString(names) + " on " + owner.getName());
	}
}
