/*
 * Reads and writes the client's player list, one line per entry as name:f|m:c|a:model, e.g.
 * "Alex:f:a:2". Each line read is registered in ManagerPlayerClient.instance, and saving writes
 * that manager's client list back in its own order.
 */
package net.norlator.gender.client;

import java.io.File;
import java.io.PrintWriter;

import net.norlator.gender.common.FlatList;

/**
 * The client's player list in the form FlatListServer keeps the server's, e.g. "Alex:f:a:2".
 */
public class FlatListClient extends FlatList {
	public FlatListClient(File dir, String fileName) {
		super(dir, fileName);
	}

	@Override
	public void doReadEachLine(String line) {
		// "Alex:f:a:2" splits into four parts, giving female true, child false and model 2. Any
		// value other than "f" reads as male and any other than "c" as adult. A line with fewer
		// than four parts throws on the index, and a non-number model throws in parseInt.
		String[] parts = line.trim().split(":");
		ManagerPlayerClient.instance.registerOPCClient(new ObjectPlayerClient(parts[0], parts[1].equals("f"), parts[2].equals("c"), Integer.parseInt(parts[3])));
	}

	@Override
	public void doWriteLines(PrintWriter writer) {
		for (ObjectPlayerClient p : ManagerPlayerClient.instance.getListClient()) {
			// Writes the same four fields back, so a file read and then saved keeps its format.
			writer.println(p.getUsername() + ":" + (p.isClientFemale() ? "f:" : "m:") + (p.isClientChild() ? "c:" : "a:") + p.getClientModel());
		}
	}
}
