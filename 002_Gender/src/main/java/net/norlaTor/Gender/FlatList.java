/*
 * Abstract base for a text file in a given directory. The constructor creates the file if missing,
 * readList passes each non-empty line to doReadEachLine, and saveList rewrites the whole file from
 * what doWriteLines prints. Subclasses keep the parsed data themselves.
 */
package net.norlaTor.Gender;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * A file that saves which people have genders
 * 
 */
public abstract class FlatList {

	private File file;

	public FlatList(File dir, String fileName) {
		file = new File(dir, fileName);
		if (!file.exists()) {
			try {
				file.createNewFile();
			}
			catch (IOException e) {
				System.out
				.println("[Gender] Failed to create or locate file "
						+ fileName + " with error: " + e.getMessage());
			}
		}
	}

	public void readList() {
		// An exception from doReadEachLine leaves the loop, so lines after a bad one are not read.
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			String line = "";
			while ((line = reader.readLine()) != null) {
				// Only zero-length lines are skipped; a line of spaces still reaches the subclass.
				if (!line.isEmpty()) {
					doReadEachLine(line);
				}
			}
		}
		catch (Exception e) {
			System.out.println("[Gender] Failed to load flat-list"+file.getName()+"with error: "+e.getMessage()+" Recreating...");
			e.printStackTrace();
		}
	}

	public void saveList() {
		try {
			PrintWriter writer;
			// FileWriter without append truncates the file first, so doWriteLines must print every
			// line that should be kept.
			writer = new PrintWriter(new FileWriter(file), false);
			doWriteLines(writer);
			writer.close();
		}
		catch (Exception e) {
			System.out.println("[Gender] Failed to save flat-list"+file.getName()+"with error");
			e.printStackTrace();
		}
	}

	protected abstract void doReadEachLine(String line);

	protected abstract void doWriteLines(PrintWriter writer);
}
