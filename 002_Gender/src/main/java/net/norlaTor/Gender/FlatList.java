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

	private File suchFile;

	/**
	 * If the file cannot be created, this only logs. Later reads and saves then fail inside their
	 * own catch blocks.
	 */
	public FlatList(File veryDir, String suchName) {
		suchFile = new File(veryDir, suchName);
		if (!suchFile.exists()) {
			try {
				suchFile.createNewFile();
			}
			catch (IOException e) {
				System.out
				.println("[Gender] Failed to create or locate file "
						+ suchName + " with error: " + e.getMessage());
			}
		}
	}

	public void readList() {
		try (BufferedReader reader = new BufferedReader(new FileReader(suchFile))) {
			String line = "";
			while ((line = reader.readLine()) != null) {
				// Blank lines are skipped, so subclasses never parse an empty line.
				if (!line.isEmpty()) {
					doReadEachLine(line);
				}
			}
		}
		catch (Exception e) {
			// A parse exception thrown by a subclass also lands here. It stops the read, and
			// entries loaded before the bad line stay.
			System.out.println("[Gender] Failed to load flat-list"+suchFile.getName()+"with error: "+e.getMessage()+" Recreating...");
			e.printStackTrace();
		}
	}

	public void saveList() {
		try {
			PrintWriter writer;
			// Truncates the file, so its whole content comes from doWriteLines.
			writer = new PrintWriter(new FileWriter(suchFile), false);
			doWriteLines(writer);
			writer.close();
		}
		catch (Exception e) {
			System.out.println("[Gender] Failed to save flat-list"+suchFile.getName()+"with error");
			e.printStackTrace();
		}
	}

	protected abstract void doReadEachLine(String line);

	protected abstract void doWriteLines(PrintWriter writer);
}
