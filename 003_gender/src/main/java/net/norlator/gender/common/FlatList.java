/*
 * Base for line-based files in a directory. loadList passes each non-empty line to doReadEachLine,
 * then truncates the file and rewrites it through doWriteLines. Both hooks do nothing here, so
 * subclasses override them to parse and to emit their own records.
 */
package net.norlator.gender.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;

public class FlatList
{
	private File file;

	public FlatList(File dir, String fileName)
	{
		file = new File(dir, fileName);
	}

	/* Sequence: readList -> [doReadEachLine] -> saveList -> [doWriteLines] */
	public void loadList()
	{
		readList();
		saveList();
	}

	/**
	 * If the file is missing or unreadable, only a message is printed. saveList then recreates the
	 * file from whatever state the subclass holds.
	 */
	private void readList()
	{
		try
		{
			BufferedReader bufferedreader = new BufferedReader(new FileReader(file));
			String s = "";

			while ((s = bufferedreader.readLine()) != null)
			{
				if (s.isEmpty()) continue;

				doReadEachLine(s);
			}

			bufferedreader.close();
		} catch (Exception exception)
		{
			System.out.println(Gender.prefix + "Failed to load flat-list" + file.getName() + " Recreating...");
		}
	}

	public void saveList()
	{
		try
		{
			PrintWriter printwriter = new PrintWriter(new FileWriter(file), false);

			doWriteLines(printwriter);
			printwriter.close();
		} catch (Exception exception)
		{
			System.out.println(Gender.prefix + "Failed to save flat-list" + file.getName() + " Recreating...");
		}
	}

	public void doReadEachLine(String s)
	{

	}

	public void doWriteLines(PrintWriter printwriter)
	{

	}
}
