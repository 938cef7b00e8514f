/*
 * Base class for a line-based file of player entries. The constructor creates the file if it is
 * missing. readList feeds each non-empty line to the subclass's doReadEachLine, and saveList
 * truncates the file before the subclass writes through doWriteLines. I/O failures are only
 * logged, so callers continue with whatever state they already hold.
 */
package net.norlaTor.Gender.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import net.norlaTor.Gender.common.PlayerInfo;

public abstract class FlatList
{
	private File file;
	
	public FlatList(File dir, String fileName)
	{
		file = new File(dir, fileName);
		if(!file.exists())
		{
			try
			{
				file.createNewFile();
			}
			catch(IOException e)
			{
				System.out.println("[Gender] Failed to create or locate file " + fileName + " with error: " + e.getMessage());
			}
		}
	}
	
	/**
	 * Blank lines are skipped. An exception stops reading at that point, and lines already passed
	 * to doReadEachLine stay applied.
	 */
	public void readList()
	{
		try (BufferedReader bufferedreader = new BufferedReader(new FileReader(file)))
		{
			String s = "";
			while ((s = bufferedreader.readLine()) != null)
			{
				if (!s.isEmpty())
				{
					doReadEachLine(s);
				}
			}
		}
		catch (Exception e)
		{
			System.out.println("[Gender] Failed to load flat-list" + file.getName() + "with error: " + e.getMessage() + " Recreating...");
			e.printStackTrace();
		}
	}

	/**
	 * FileWriter without append truncates the file first. try-with-resources closes the
	 * PrintWriter, which flushes it even though auto-flush is off.
	 */
	public void saveList()
	{
		try (PrintWriter printwriter = new PrintWriter(new FileWriter(file), false))
		{
			doWriteLines(printwriter);
		}
		catch (Exception e)
		{
			System.out.println("[Gender] Failed to save flat-list" + file.getName() + "with error: " + e.getMessage() + " Recreating...");
		}
	}
	
	protected abstract void doReadEachLine(String line);
	
	protected abstract void doWriteLines(PrintWriter writer);
	
	/**
	 * Writes one line per entry as name:f|m:c|a:model, e.g. "name:f:c:1".
	 */
	public void writeListToFile(PrintWriter printwriter, List<PlayerInfo> list)
	{
        for(PlayerInfo p : list)
        {
        	String s = p.getName() + ":" + (p.isFemale() ? "f:" : "m:") + (p.isChild() ? "c:" : "a:") + p.getModel();
        	printwriter.println(s);
        }
	}
}
