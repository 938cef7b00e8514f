package net.norlaTor.Gender.common;

import java.util.ArrayList;

import net.norlaTor.Gender.util.References;

/**
 * A list of players' settings, looked up by name whatever its case. Subclasses that keep a file
 * save it when add is asked to.
 */
public class ManagerInfoBase {
	private final ArrayList<PlayerInfo> list = new ArrayList<PlayerInfo>();

	/** Sets the entry's settings, adding it when absent. */
	public PlayerInfo add(String username, boolean female, boolean child, byte model, boolean save) {
		PlayerInfo i = getIfExists(username);
		if (i == null) {
			i = new PlayerInfo(username, female, child, model);
			list.add(i);
		} else {
			i.setFemale(female);
			i.setChild(child);
			i.setModel(model);
		}
		return i;
	}

	public void rm(String username) {
		list.remove(getIfExists(username));
	}

	/** The entry, added with References' defaults (and not saved) when absent. */
	public PlayerInfo get(String username) {
		PlayerInfo i = getIfExists(username);
		return i != null ? i : add(username, References.defaultGender, References.defaultAge, (byte) References.defaultModelSize, false);
	}

	public PlayerInfo getIfExists(String username) {
		for (PlayerInfo i : list)
			if (i.getName().equalsIgnoreCase(username))
				return i;
		return null;
	}

	public PlayerInfo getIndex(int i) { return list.get(i); }

	public ArrayList<PlayerInfo> getList() { return list; }
}
