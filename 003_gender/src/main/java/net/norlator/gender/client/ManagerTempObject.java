/*
 * Holds temporary player records in a static list, matched by username while ignoring case; clear
 * empties it.
 */
package net.norlator.gender.client;

import java.util.ArrayList;

public class ManagerTempObject {

	protected static ArrayList<ObjectPlayerTemp> tmpServerList = new ArrayList<>();

	private static boolean has(String username) {
		for (ObjectPlayerTemp obj : tmpServerList) {
			if (obj.getUsername().equalsIgnoreCase(username)) {
				return true;
			}
		}
		return false;
	}

	public static ObjectPlayerTemp getObjectTmp(String username) {
		for (ObjectPlayerTemp obj : tmpServerList) {
			if (obj.getUsername().equalsIgnoreCase(username)) {
				return obj;
			}
		}
		return null;
	}

	/**
	 * A name already present keeps its first record. Even so, any existing client entry for that
	 * name is still marked as needing a skin update.
	 */
	public static void add(String username, boolean isFemale, boolean isChild, int model) {
		if (!has(username)) {
			tmpServerList.add(new ObjectPlayerTemp(username, isFemale, isChild, model));
		}
		ObjectPlayerClient gpo = ManagerPlayerClient.instance.get(username);
		if (gpo != null) {
			gpo.needsSkinUpdated = true;
		}
	}

	public static void clear() {
		tmpServerList.clear();
		tmpServerList = new ArrayList<>();
	}

	public ArrayList<ObjectPlayerTemp> getTmpList() {
		return tmpServerList;
	}
}
