package net.norlator.gender.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;

public class FlatList
{
	private File suchFile;

	public FlatList(File veryDir, String suchName)
	{
		suchFile = new File(veryDir, suchName);
	}

	/* Sequence: readList -> [doReadEachLine] -> saveList -> [doWriteLines] */
	public void loadList()
	{
		readList();
		saveList();
	}

	private void readList()
	{
		try
		{
			BufferedReader bufferedreader = new BufferedReader(new FileReader(suchFile));
			String s = "";

			while ((s = bufferedreader.readLine()) != null)
			{
				if (s.isEmpty()) continue;

				doReadEachLine(s);
			}

			bufferedreader.close();
		} catch (Exception exception)
		{
			System.out.println(Gender.prefix + "Failed to load flat-list" + suchFile.getName() + " Recreating...");
		}
	}

	public void saveList()
	{
		try
		{
			PrintWriter printwriter = new PrintWriter(new FileWriter(suchFile), false);

			doWriteLines(printwriter);
			printwriter.close();
		} catch (Exception exception)
		{
			System.out.println(Gender.prefix + "Failed to save flat-list" + suchFile.getName() + " Recreating...");
		}
	}

	public void doReadEachLine(String s)
	{

	}

	public void doWriteLines(PrintWriter printwriter)
	{

	}
}
