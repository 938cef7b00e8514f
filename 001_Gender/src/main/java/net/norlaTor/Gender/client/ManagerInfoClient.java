/*
 * Persists the client's player-info entries to clientlist.txt in the mod directory. The
 * constructor publishes itself as the static instance, reads the file and writes it back. add
 * saves only when asked, while rm always saves.
 */
package net.norlaTor.Gender.client;

import net.norlaTor.Gender.common.Gender;
import net.norlaTor.Gender.common.ManagerInfoBase;
import net.norlaTor.Gender.common.PlayerInfo;

public class ManagerInfoClient extends ManagerInfoBase {
	public static ManagerInfoClient	instance;
	protected static FlatListClient					list;
	
	public ManagerInfoClient() {
		instance = this;
		list = new FlatListClient(Gender.instance.getDir(), "clientlist.txt");
		list.readList();
		list.saveList();
	}
	
	@Override
	public PlayerInfo add(String username, boolean female, boolean child, byte model, boolean save) {
		PlayerInfo i = super.add(username, female, child, model, save);
		if (save) list.saveList();
		return i;
	}
	
	@Override
	public void rm(String username) {
		super.rm(username);
		list.saveList();
	}
}
