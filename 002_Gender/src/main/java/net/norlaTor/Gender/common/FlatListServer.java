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
  public void doReadEachLine(String s) {
    String[] t = s.trim().split(":");
    PlayerSettingsManager.PlayerSettingKeeper keeper = PlayerSettingsManager.getInstance().newKeeper(t[0]);
    keeper.setOrCreateForSideWithSettings(PlayerSettingsManager.SERVER, Byte.parseByte(t[1]), Byte.parseByte(t[2]), Byte.parseByte(t[3]));
  }
  
  @Override
  public void doWriteLines(PrintWriter printwriter) {
    ArrayList<PlayerSettingsManager.PlayerSettingKeeper> ar = PlayerSettingsManager.getKeepers();
    for(PlayerSettingsManager.PlayerSettingKeeper p : ar) {
      
      if(p.getServer() != null) {
        String s = p.getUsername()+":"+p.getServer().isFemale()+":"+p.getServer().isChild()+":"+p.getServer().getModel();
        printwriter.println(s);
      }
      
    }
    
  }
  
}
