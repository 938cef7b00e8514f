// Stand-in for LWJGL's Keyboard (stubs/: the host the mods run in): the host sets the key held down.
package org.lwjgl.input;

public class Keyboard {
	public static final int KEY_ESCAPE = 1, KEY_RETURN = 28, KEY_G = 34, KEY_UP = 200, KEY_DOWN = 208, KEY_DELETE = 211;
	/** The key the host is pressing now, or -1. */
	public static int down = -1;

	public static boolean isKeyDown(int key) { return key == down; }

	public static void enableRepeatEvents(boolean enable) { }
}
