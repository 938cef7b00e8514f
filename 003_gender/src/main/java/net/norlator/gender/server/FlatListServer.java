/*
 * Converts between the server's saved gender list and text lines of the form "name:f|m:c|a:model".
 * Loading splits each line on colons and registers the resulting record with the player manager.
 * Saving writes every non-null tracked record back in the same field order.
 */
package net.norlator.gender.server;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;

import net.norlator.gender.common.FlatList;

public class FlatListServer extends FlatList{
	public FlatListServer(File dir, String fileName) {
		super(dir, fileName);

	}
	@Override
	public void doReadEachLine(String line){
		String[] parts = line.trim().split(":");
		// A line "Alex:f:a:2" gives a female adult with model 2; any letter other than f or c
		// means male or adult, while fewer than four fields or a non-numeric model throws.
		ObjectPlayerCommon gpo = new ObjectPlayerCommon(parts[0],parts[1].equals("f"),parts[2].equals("c"),Integer.parseInt(parts[3]));
		ManagerPlayerServer.instance.registerGPO(gpo);
	}
	@Override
	public void doWriteLines(PrintWriter writer){
		ArrayList<ObjectPlayerCommon> list = ManagerPlayerServer.instance.getListServer();
		for(ObjectPlayerCommon p : list){
			if (p != null){
				ObjectPlayerCommon ps = p;
				String s = ps.getUsername()+":"
						+(ps.getIsServerFemale() ? "f:"
						:"m:")+(ps.getIsServerChild() ? "c:":"a:")
						+ps.getServerModel();
				writer.println(s);
			}
		}
	}
}
