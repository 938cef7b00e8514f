/*
 * Stores server-side player settings as one line per player, "username:female:child:model", for
 * example "Alex:1:0:2". doReadEachLine parses such a line into a new keeper holding SERVER
 * settings. doWriteLines prints the same four fields, in the same order, for each keeper that has
 * server settings.
 */
package net.norlaTor.Gender.common;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;

import net.norlaTor.Gender.FlatList;

public class FlatListServer extends FlatList {
  
  public FlatListServer(File dir, String fileName) {
    super(dir, fileName);
  }
  
  @Override
  public void doReadEachLine(String line) {
    // A line with fewer than four fields, or a field that does not parse as a byte, throws here.
    String[] parts = line.trim().split(":");
    PlayerSettingsManager.PlayerSettingKeeper keeper = PlayerSettingsManager.getInstance().newKeeper(parts[0]);
    keeper.setOrCreateForSideWithSettings(PlayerSettingsManager.SERVER, Byte.parseByte(parts[1]), Byte.parseByte(parts[2]), Byte.parseByte(parts[3]));
  }
  
  @Override
  public void doWriteLines(PrintWriter writer) {
    ArrayList<PlayerSettingsManager.PlayerSettingKeeper> keepers = PlayerSettingsManager.getKeepers();
    for(PlayerSettingsManager.PlayerSettingKeeper keeper : keepers) {
      
      if(keeper.getServer() != null) {
        String line = keeper.getUsername()+":"+keeper.getServer().isFemale()+":"+keeper.getServer().isChild()+":"+keeper.getServer().getModel();
        writer.println(line);
      }
      
    }
    
  }
  
}
