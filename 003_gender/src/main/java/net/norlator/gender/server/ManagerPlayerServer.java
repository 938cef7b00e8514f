/*
 * Keeps the in-memory list of player gender records and mirrors it to "genderlistserver.txt" in
 * the mod directory. The constructor publishes the singleton, and loadServerList must run before
 * any registration or save because both use listServer. Each add, removal or record change
 * rewrites the whole file.
 */
package net.norlator.gender.server;

import java.util.ArrayList;
import java.util.Random;

import net.norlator.gender.common.FlatList;
import net.norlator.gender.common.Gender;

public class ManagerPlayerServer{
	public static ManagerPlayerServer instance;
	protected static ArrayList<ObjectPlayerCommon> serverGPOs = new ArrayList<ObjectPlayerCommon>();
	private FlatList listServer;
	private Random rand = new Random();
	
	public ManagerPlayerServer() {
		instance = this;
	}
	protected void saveServerList(){
		listServer.saveList();
	}
	public void loadServerList(){
		// The field is assigned before loadList because each loaded line calls registerGPO, which
		// saves through it.
		listServer = new FlatListServer(Gender.instance.getDir(), "genderlistserver.txt");
		listServer.loadList();
	}
	/**
	 * Matching is exact and case-sensitive; null means no record.
	 */
	protected ObjectPlayerCommon get(String username){
		for(ObjectPlayerCommon p : serverGPOs){
			if (username.equals(p.getUsername())){
				return p;
			}
		}
		return null;
	}
	public ObjectPlayerCommon getOrCreate(String username){
		ObjectPlayerCommon p = get(username);
		if (p==null){
			p = new ObjectPlayerCommon(username);
			registerGPO(p);
		}
		return p;
	}
	protected void registerGPO(ObjectPlayerCommon gpo){
		serverGPOs.add(gpo);
		listServer.saveList();
	}
	protected void rmUser(ObjectPlayerCommon p){
		serverGPOs.remove(p);
		listServer.saveList();
	}
	/**
	 * An unknown name passes null to rmUser, which leaves the list unchanged but still saves.
	 */
	protected void rmUserByName(String username){
		ObjectPlayerCommon p= get(username);
		rmUser(p);
		listServer.saveList();
	}
	protected ArrayList<ObjectPlayerCommon> getListServer(){
		return serverGPOs;
	}
}
