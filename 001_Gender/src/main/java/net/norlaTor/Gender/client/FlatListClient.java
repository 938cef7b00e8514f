package net.norlaTor.Gender.client;

import java.io.File;
import java.io.PrintWriter;

import net.norlaTor.Gender.util.FlatList;

/**
 * clientlist.txt: one player a line, "name:f|m:c|a:model".
 */
public class FlatListClient extends FlatList {
	public FlatListClient(File dir, String fileName) {
		super(dir, fileName);
	}

	/** Read into ManagerInfoClient without saving while the file is read. */
	@Override
	protected void doReadEachLine(String line) {
		String[] parts = line.trim().split(":");
		ManagerInfoClient.instance.add(parts[0], parts[1].equals("f"), parts[2].equals("c"), Byte.parseByte(parts[3]), false);
	}

	@Override
	protected void doWriteLines(PrintWriter writer) {
		writeListToFile(writer, ManagerInfoClient.instance.getList());
	}
}
