/*
 * Holds one player's server-side gender record: the username, female and child flags, and a model
 * number that defaults to 2. Each setter, and both toggles through them, saves the whole list
 * through the manager singleton at once, so ManagerPlayerServer must be constructed and loaded
 * before any setter runs.
 */
package net.norlator.gender.server;

public class ObjectPlayerCommon {
	private String username = "";
	private boolean isFemaleServer = false;
	private boolean isChildServer = false;
	private int serverModel = 2;
	public ObjectPlayerCommon(String username) {
		this.username = username;
	}
	/**
	 * Used when reading the save file, and unlike the setters it triggers no save.
	 */
	public ObjectPlayerCommon(String username, boolean isFemale, boolean isChild, int model) {
		this.username = username;
		isFemaleServer = isFemale;
		isChildServer = isChild;
		serverModel = model;
	}
	public String getUsername(){
		return username;
	}
	public boolean getIsServerFemale(){
		return isFemaleServer;
	}
	public boolean getIsServerChild(){
		return isChildServer;
	}
	public int getServerModel(){
		return serverModel;
	}
	public void setServerFemale(boolean isFemale) {
		isFemaleServer = isFemale;
		ManagerPlayerServer.instance.saveServerList();
	}
	public void setServerChild(boolean isChild) {
		isChildServer = isChild;
		ManagerPlayerServer.instance.saveServerList();
	}
	public void setServerModel(int model) {
		serverModel = model;
		ManagerPlayerServer.instance.saveServerList();
	}
	public void toggleServerGender(){
		setServerFemale(!isFemaleServer);
	}
	public void toggleServerAge(){
		setServerChild(!isChildServer);
	}
}
