/*
 * Server's player list, stored in serverlist.txt in the mod folder one player per line as
 * "name:f|m:c|a:model". The constructor reads the file and then writes it back. After that, each
 * add with save set rewrites the whole file. The addWith methods change one setting and keep the
 * other two from the current entry, or from References' defaults for a new name.
 */
package net.norlaTor.Gender.common;

import java.io.PrintWriter;

import net.norlaTor.Gender.util.FlatList;

/**
 * The server's player list, kept in serverlist.txt in the mod directory in the same form as the
 * client's list.
 */
public class ManagerInfoServer extends ManagerInfoBase {
	public static ManagerInfoServer instance;

	/**
	 * Built in the field initializer, so Gender.instance and its folder must already be set up
	 * when this class is constructed.
	 */
	private final FlatList list = new FlatList(Gender.instance.getDir(), "serverlist.txt") {
		@Override
		protected void doReadEachLine(String line) {
			String[] parts = line.trim().split(":");
			// This is the outer add with save false, so reading the file does not rewrite it
			// partway through.
			add(parts[0], parts[1].equals("f"), parts[2].equals("c"), Byte.parseByte(parts[3]), false);
		}

		@Override
		protected void doWriteLines(PrintWriter writer) {
			writeListToFile(writer, getList());
		}
	};

	public ManagerInfoServer() {
		instance = this;
		list.readList();
		// Rewrites the file just read, in the list's own format.
		list.saveList();
	}

	@Override
	public PlayerInfo add(String username, boolean female, boolean child, byte model, boolean save) {
		PlayerInfo i = super.add(username, female, child, model, save);
		if (save) list.saveList();
		return i;
	}

	public PlayerInfo addWithGender(String username, boolean female) {
		// get adds an unsaved entry with defaults when the name is new; the add below then saves
		// it with the one changed setting.
		PlayerInfo i = get(username);
		return add(username, female, i.isChild(), i.getModel(), true);
	}

	public PlayerInfo addWithAge(String username, boolean child) {
		PlayerInfo i = get(username);
		return add(username, i.isFemale(), child, i.getModel(), true);
	}

	public PlayerInfo addWithModel(String username, byte model) {
		PlayerInfo i = get(username);
		return add(username, i.isFemale(), i.isChild(), model, true);
	}
}
