// Stand-in for LWJGL's GL12 (stubs/: the host the mods run in): the one constant a part names.
package org.lwjgl.opengl;

public class GL12 {
	public static final int GL_RESCALE_NORMAL = 32826;
}
