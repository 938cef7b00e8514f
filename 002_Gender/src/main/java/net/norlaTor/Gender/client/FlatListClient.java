/*
 * Reads and writes the client player list as lines of name:female:child:model, and turns each line
 * into a keeper with client-side settings.
 */
package net.norlaTor.Gender.client;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;

import net.norlaTor.Gender.FlatList;
import net.norlaTor.Gender.common.PlayerSettingsManager;

public class FlatListClient extends FlatList {

	public FlatListClient(File dir, String fileName) {
		super(dir, fileName);
	}

	@Override
	public void doReadEachLine(String line) {
		// For "name:1:0:2", the bytes 1, 0 and 2 go to the keeper. A line with fewer than four
		// parts, or a field that is not a byte, throws, and FlatList.readList catches it.
		String[] parts = line.trim().split(":");
		PlayerSettingsManager.PlayerSettingKeeper keeper = PlayerSettingsManager.getInstance().newKeeper(parts[0]);
		keeper.setOrCreateForSideWithSettings(PlayerSettingsManager.CLIENT, Byte.parseByte(parts[1]), Byte.parseByte(parts[2]), Byte.parseByte(parts[3]));
	}

	@Override
	public void doWriteLines(PrintWriter writer) {
		ArrayList<PlayerSettingsManager.PlayerSettingKeeper> keepers = PlayerSettingsManager.getKeepers();
		for(PlayerSettingsManager.PlayerSettingKeeper keeper : keepers){
			// Keepers without client settings are left out of the file.
			if(keeper.getClient() != null){
				String line = keeper.getUsername()+":"+keeper.getClient().isFemale()+":"+keeper.getClient().isChild()+":"+keeper.getClient().getModel();
				writer.println(line);
			}
		}
	}

}
