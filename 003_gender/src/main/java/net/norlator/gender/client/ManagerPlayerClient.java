/*
 * Keeps the client's own per-player gender and age entries in one static list shared by every
 * instance, and decides how each player is shown. The constructor publishes itself as instance.
 * loadClientList must run before toggleGender, toggleAge or addUser, because they save through the
 * list file it opens. Lookups match usernames exactly, and getOrCreate adds a default entry for an
 * unknown name. Shown values weigh the config switches first, then SpecialFew hard codes, then the
 * client entry against a ManagerTempObject record according to the configured priority mode.
 */
package net.norlator.gender.client;

import java.util.ArrayList;

import net.norlator.gender.common.Gender;
import net.norlator.gender.common.SpecialFew;

public class ManagerPlayerClient {

	public static ManagerPlayerClient instance;

	private FlatListClient listClient;

	/**
	 * List positions are the row indices used by getByInt, rmUserByInt and the toggles.
	 */
	protected static ArrayList<ObjectPlayerClient> clientGPOs = new ArrayList<>();

	public ManagerPlayerClient() {
		instance = this;
	}

	public void loadClientList() {
		this.listClient = new FlatListClient(Gender.instance.getDir(), "genderlistclient.txt");
		this.listClient.loadList();
	}

	private ObjectPlayerClient createDefaultObject(String username) {
		// Default entries are neither female nor child and use model 2.
		ObjectPlayerClient opc = new ObjectPlayerClient(username, false, false, 2);
		registerOPCClient(opc);
		return opc;
	}

	public void registerOPCClient(ObjectPlayerClient opc) {
		if (get(opc.getUsername()) == null) {
			clientGPOs.add(opc);
		}
	}

	/**
	 * Matching is case-sensitive, unlike ManagerTempObject. username must be non-null, or equals
	 * throws NullPointerException.
	 */
	public ObjectPlayerClient get(String username) {
		for (ObjectPlayerClient p : clientGPOs) {
			if (username.equals(p.getUsername())) {
				return p;
			}
		}
		return null;
	}

	public void rmUserByInt(int current) {
		ObjectPlayerClient p = getByInt(current);
		// Hard-coded users and the entry equal to GenderClient.me are never removed. An index
		// outside the list throws IndexOutOfBoundsException from get.
		if ((SpecialFew.hasHardCode(p.getUsername())) || (GenderClient.me.equals(p))) {
			return;
		}
		clientGPOs.remove(current);
	}

	public void toggleGender(int current) {
		ObjectPlayerClient p = getByInt(current);
		if (!SpecialFew.hasHardCodedGender(p.getUsername())) {
			p.toggleClientGender();
			this.listClient.saveList();
		}
	}

	public void toggleAge(int current) {
		ObjectPlayerClient p = getByInt(current);
		if (!SpecialFew.hasHardCodedAge(p.getUsername())) {
			p.toggleClientAge();
			this.listClient.saveList();
		}
	}

	public boolean isClientFemale(String username) {
		// The entry is created before the config check, so even with player genders off, each
		// queried name gains a default entry.
		ObjectPlayerClient opc = getOrCreate(username);
		if (!GenderClient.config.isEnablePlayerGenders()) {
			return false;
		}
		if ((opc.hasHardCode()) && (SpecialFew.hasHardCodedGender(opc.getUsername()))) {
			return SpecialFew.isHardCodedFemale(opc.getUsername());
		}
		return opc.isClientFemale();
	}

	public boolean isClientChild(String username) {
		ObjectPlayerClient opc = getOrCreate(username);
		if (!GenderClient.config.isPlayerChildrenEnabled()) {
			return false;
		}
		if ((opc.hasHardCode()) && (SpecialFew.hasHardCodedAge(opc.getUsername()))) {
			return SpecialFew.isHardCodedChild(opc.getUsername());
		}
		return opc.isClientChild();
	}

	public ObjectPlayerClient getOrCreate(String username) {
		ObjectPlayerClient p = get(username);
		if (p == null) {
			p = createDefaultObject(username);
		}
		return p;
	}

	public void addUser(String username) {
		if (get(username) == null) {
			createDefaultObject(username);
		}
		this.listClient.saveList();
	}

	public ArrayList<ObjectPlayerClient> getListClient() {
		return clientGPOs;
	}

	public ObjectPlayerClient getByInt(int current) {
		return clientGPOs.get(current);
	}

	public boolean[] getShownValues(String username) {
		ObjectPlayerClient user = instance.get(username);
		boolean f = false;
		boolean c = false;
		// Without a client entry, the ManagerTempObject record is used alone, still gated by the
		// config. With neither, both values are false.
		if (user == null) {
			ObjectPlayerTemp temp = ManagerTempObject.getObjectTmp(username);
			if (temp != null) {
				f = GenderClient.config.enablePlayerGenders && temp.isFemale();
				c = GenderClient.config.enablePlayerChildren && temp.isChild();
			}
		} else {
			f = getIsShownFemale(user);
			c = getIsShownChild(user);
		}
		return new boolean[] { f, c };
	}

	/**
	 * Priority 0 keeps the client value, 1 gives true if either side is true, 2 keeps the tmp
	 * value, and anything else gives false. For example, priority 1 with client false and tmp true
	 * gives true.
	 */
	private boolean getWhoWins(int priority, boolean client, boolean tmp) {
		switch (priority) {
		case 0:
			return client;
		case 1:
			return (client) || (tmp);
		case 2:
			return tmp;
		}
		return false;
	}

	/**
	 * Same scheme for numbers: priority 1 takes the larger value, and an unknown priority gives 2.
	 */
	private int getWhoWins(int priority, int client, int tmp) {
		switch (priority) {
		case 0:
			return client;
		case 1:
			return client > tmp ? client : tmp;
		case 2:
			return tmp;
		}
		return 2;
	}

	private boolean getIsShownFemale(ObjectPlayerClient opc) {
		if (!GenderClient.config.isEnablePlayerGenders()) {
			return false;
		}
		if ((opc.hasHardCode()) && (SpecialFew.hasHardCodedGender(opc.getUsername()))) {
			return SpecialFew.isHardCodedFemale(opc.getUsername());
		}
		ObjectPlayerTemp tmp = ManagerTempObject.getObjectTmp(opc.getUsername());
		if (tmp == null) {
			return opc.isClientFemale();
		}
		return getWhoWins(GenderClient.config.priorityMode(), opc.isClientFemale(), tmp.isFemale());
	}

	private boolean getIsShownChild(ObjectPlayerClient opc) {
		if (!GenderClient.config.enablePlayerChildren) {
			return false;
		}
		if ((opc.hasHardCode()) && (SpecialFew.hasHardCodedAge(opc.getUsername()))) {
			return SpecialFew.isHardCodedChild(opc.getUsername());
		}
		ObjectPlayerTemp tmp = ManagerTempObject.getObjectTmp(opc.getUsername());
		if (tmp == null) {
			return opc.isClientChild();
		}
		return getWhoWins(GenderClient.config.priorityMode(), opc.isClientChild(), tmp.isChild());
	}

	public int getShownModel(String username) {
		return GenderClient.config.settingPlayerModel;
	}

	public boolean hasSkin(String username) {
		ObjectPlayerClient opc = get(username);
		return opc != null && opc.hasSkin;
	}

	public boolean hasEntry(String username) {
		return get(username) != null;
	}
}
