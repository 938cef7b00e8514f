// Stand-in for LaunchWrapper's IClassTransformer (stubs/: the host the mods run in).
package net.minecraft.launchwrapper;

public interface IClassTransformer {
	byte[] transform(String name, String transformedName, byte[] basicClass);
}
