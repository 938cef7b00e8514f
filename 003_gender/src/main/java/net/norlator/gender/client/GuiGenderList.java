/*
 * Lists the client's entries through a GuiListSlot and edits them. The selected row lives in
 * current and is set by the slot list through setSelectedUser. Every handled button rebuilds the
 * whole screen by calling the init method again. checkButtonStatuses runs after each key, click
 * and draw: it drops the selection while the name field has focus, enables "+" only for focused
 * non-empty text, and enables the entry buttons only with a selection. A toggle on the local
 * player's own entry is also sent to the server, and a delete saves the client list at once.
 */
package net.norlator.gender.client;

import net.norlator.gender.common.Gender;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

import org.lwjgl.input.Keyboard;

/**
 * Screen that lists the client's player entries, adds a name typed into the field and edits the
 * selected entry.
 */
public class GuiGenderList extends GuiScreen {

	/**
	 * Kept only to hand on to the options screen.
	 */
	private final GenderClient mod;
	private GuiListSlot guiSlotGender;
	private GuiTextField username;
	private GuiButton butTogG, butTogA, butAdd, butDel;
	/** The selected row, or -1. */
	private int current = -1;

	public GuiGenderList(GenderClient mod) {
		this.mod = mod;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_() {
		// Key repeat is turned on while the screen is open and off again in func_146281_b when it
		// closes.
		Keyboard.enableRepeatEvents(true);
		// Cleared because init runs again after every action and would otherwise add the buttons
		// twice.
		this.field_146292_n.clear();
		this.guiSlotGender = new GuiListSlot(this);
		this.field_146292_n.add(butTogG = new GuiButton(10, field_146294_l / 2 - 100, field_146295_m - 50, 60, 20, "Gender"));
		this.field_146292_n.add(butTogA = new GuiButton(11, field_146294_l / 2 - 38, field_146295_m - 50, 46, 20, "Age"));
		this.field_146292_n.add(butAdd = new GuiButton(5, field_146294_l / 2 + 10, field_146295_m - 50, 20, 20, "+"));
		this.field_146292_n.add(butDel = new GuiButton(6, field_146294_l / 2 + 32, field_146295_m - 50, 20, 20, "-"));
		this.field_146292_n.add(new GuiButton(4, field_146294_l - 62, field_146295_m - 22, 60, 20, "Options"));
		this.field_146292_n.add(new GuiButton(0, 2, 2, 40, 20, "Done"));
		this.username = new GuiTextField(this.field_146289_q, field_146294_l / 2 - 62, field_146295_m - 26, 120, 20);
		// Names are limited to 16 characters.
		this.username.func_146203_f(16);
		this.checkButtonStatuses();
	}

	/** Typing a name drops the selection; the entry buttons need one. */
	private void checkButtonStatuses() {
		if (this.username.func_146206_l()) {
			this.current = -1;
		}
		this.butAdd.field_146124_l = this.username.func_146206_l() && this.username.func_146179_b().length() > 0;
		// One value is assigned to all three buttons: delete and both toggles need a selected row.
		this.butDel.field_146124_l = this.butTogG.field_146124_l = this.butTogA.field_146124_l = this.current >= 0;
	}

	@Override
	public void func_146281_b() {
		Keyboard.enableRepeatEvents(false);
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		// Needed because Enter calls this method directly with butAdd, even while it is disabled,
		// for example with an empty field.
		if (!button.field_146124_l) {
			return;
		}
		ManagerPlayerClient manager = ManagerPlayerClient.instance;
		if (button.field_146127_k == 0) {
			this.field_146297_k.func_147108_a(null);
			return;
		}
		if (button.field_146127_k == 4) {
			this.field_146297_k.func_147108_a(new GuiScreenOptions(this.mod));
			return;
		}
		// Compared by identity with the buttons made in the latest init, since init replaces them
		// each time.
		if (button == butAdd) {
			manager.addUser(this.username.func_146179_b());
		} else if (button == butTogG) {
			manager.toggleGender(this.current);
		} else if (button == butTogA) {
			manager.toggleAge(this.current);
		} else if (button == butDel) {
			// The list file is written straight after removal. The selection is then cleared,
			// because the row index no longer points at the same entry.
			manager.rmUserByInt(this.current);
			new FlatListClient(Gender.instance.getDir(), "genderlistclient.txt").saveList();
			this.current = -1;
		}
		// The local player's own settings go to the server too.
		if ((button == butTogG || button == butTogA) && manager.getByInt(this.current).getUsername().equals(GenderClient.clientUsername())) {
			// Only toggles get here, so getByInt never sees the -1 a delete leaves in current.
			GenderClient.onJoinSendMessage();
		}
		// Rebuilding also re-runs checkButtonStatuses, so the buttons reflect the changed list.
		this.func_73866_w_();
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		if (keyCode == Keyboard.KEY_ESCAPE) {
			this.field_146297_k.func_147108_a(null);
		} else if (keyCode == Keyboard.KEY_RETURN && this.username.func_146206_l()) {
			this.func_146284_a(this.butAdd);
		} else {
			this.username.func_146201_a(typedChar, keyCode);
		}
		this.checkButtonStatuses();
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws java.io.IOException {
		// Button clicks are handled by super before the field takes or loses focus, and a field
		// that gains focus drops the selection in the status check.
		super.func_73864_a(mouseX, mouseY, mouseButton);
		this.username.func_146192_a(mouseX, mouseY, mouseButton);
		this.checkButtonStatuses();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// Buttons are drawn last by super, so they sit on top of the list and the titles.
		this.func_146276_q_();
		this.guiSlotGender.func_148128_a(mouseX, mouseY, partialTicks);
		this.checkButtonStatuses();
		this.func_73732_a(this.field_146289_q, "Gender", this.field_146294_l / 2, 2, 0xD5AAFF);
		this.func_73732_a(this.field_146289_q, "Player Settings", this.field_146294_l / 2, 17, 0xFFFFFF);
		this.username.func_146194_f();
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	/** Stores the row clicked in the slot list as the selection; returns it. */
	protected static int setSelectedUser(GuiGenderList gui, int index) {
		return gui.current = index;
	}

	/**
	 * Returns -1 when no row is selected.
	 */
	protected static int getSelectedUser(GuiGenderList gui) {
		return gui.current;
	}
}
