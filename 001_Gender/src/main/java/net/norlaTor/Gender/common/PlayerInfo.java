/*
 * One player's gender, age and model. The name is fixed at construction; the managers change the
 * three settings in place, so a PlayerInfo held by another class sees later changes.
 */
package net.norlaTor.Gender.common;

/**
 * One player's gender, age and model.
 */
public class PlayerInfo {
	private final String name;
	private boolean female;
	private boolean child;
	private byte model;

	public PlayerInfo(String name, boolean female, boolean child, byte model) {
		this.name = name;
		this.female = female;
		this.child = child;
		this.model = model;
	}

	public String getName() { return name; }

	public boolean isFemale() { return female; }

	public boolean isChild() { return child; }

	public byte getModel() { return model; }

	public void setFemale(boolean female) { this.female = female; }

	public void setChild(boolean child) { this.child = child; }

	public void setModel(byte model) { this.model = model; }
}
