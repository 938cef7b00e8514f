package net.norlaTor.Gender.common;

/**
 * The server's proxy: the client's proxy adds the client's work.
 */
public class Common {
	public void preInit() {
	}
}
