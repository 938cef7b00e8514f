/*
 * Keeps a separate player-info store, reached through the static instance that the newest
 * constructor call sets.
 */
package net.norlaTor.Gender.client;

import net.norlaTor.Gender.common.ManagerInfoBase;

public class ManagerInfoTemp extends ManagerInfoBase {
	public static ManagerInfoTemp	instance;
	
	public ManagerInfoTemp() {
		instance = this;
	}
}
