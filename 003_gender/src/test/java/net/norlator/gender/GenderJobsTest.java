/*
 * Runs the Gender mod in the host through HostRun scripts and checks the printed output and the
 * files the mod saves. Each test passes script lines to run: key presses, clicks, typing, chat,
 * and commands as a named player or the console. run fails on any stack trace, and the test then
 * looks for the [chat], [draw], [texture], [sound], [model] and [gl] lines the host prints. file
 * reads a saved list back from the server or client folder. Several tests call run more than once
 * in one folder, so what the first run saves is what the later run loads.
 */
package net.norlator.gender;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.minecraft.client.main.HostRun;
import net.norlator.gender.common.Gender;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** 003's jobs, run in the host as a player and an operator would. */
class GenderJobsTest {
	/**
	 * JUnit gives each test method its own folder, and every run and file call in that test shares
	 * it.
	 */
	@TempDir
	File dir;

	private String run(String... lines) throws Exception {
		String out = HostRun.run(dir, Gender.class, lines);
		// A tab followed by "at " is how a Java stack trace line prints, so any exception the host
		// printed fails the test, with the whole output as its message.
		assertFalse(out.contains("\tat "), out);
		return out;
	}

	private String file(String side, String name) throws Exception {
		// side is "server" or "client" as the tests pass it, and the mod's files sit under a
		// Gender folder there.
		return HostRun.file(dir, side, "Gender/" + name);
	}

	@Test
	void startsAndTheJoinMessageSetsTheServerEntry() throws Exception {
		String out = run("key 34", "screen");
		// Key 34 opens the list screen, where PlayerAlpha shows as Female even though no script
		// line set it, hence the "hard-coded" message.
		assertTrue(out.contains("[draw] string 68 32 cc66ff PlayerAlpha") && out.contains("[draw] string 182 32 ff99cc Female"), "hard-coded");
		assertTrue(out.contains("[chat] [\u00a7dGender\u00a7f] Your gender is set to \u00a73male"));
		assertTrue(out.contains("[chat] [\u00a7dGender\u00a7f] Your age is set to Adult"));
		// The join message is checked twice: once in chat and once as the row for Player in the
		// saved server list.
		assertTrue(file("server", "genderlistserver.txt").contains("Player:m:a:2"));
		assertTrue(file("client", "gendersettings.txt").contains("enablePlayerGenders=true"));
	}

	@Test
	void commandsForOneselfAndTheirRefusals() throws Exception {
		String out = run("join Bob", "/gender help", "/gender female", "as Bob /gender male", "as Bob /gender female",
				"/gender Bob male", "console /gender female");
		assertTrue(out.contains("/gender sync - Force syncs the gender list"));
		assertTrue(out.contains("[chat] [\u00a7dGender\u00a7f] Your gender was changed to \u00a7dfemale"));
		assertTrue(out.contains("[chat Bob] [\u00a7dGender\u00a7f] Your gender is already set to \u00a73male"));
		assertTrue(out.contains("[chat Bob] [\u00a7dGender\u00a7f] Your gender was changed to \u00a7dfemale"));
		// Player is not an operator in this run, so "/gender Bob male" is refused.
		assertTrue(out.contains("You do not have permission to use this command."));
		assertTrue(out.contains("[server] [GenderServer] You must be a player to preform this command!"));
		// Bob's own change is the last one that reached the list, because Player's attempt to set
		// him male was refused.
		assertTrue(file("server", "genderlistserver.txt").contains("Bob:f:a:2"));
	}

	@Test
	void operatorSetsOthersListsAndSyncs() throws Exception {
		// Carl never joins, so setting his gender must fail with the not-online message instead of
		// adding a row.
		String out = run("join Bob", "op Player", "/gender Bob female", "/gender Carl female", "/gender list", "/gender sync", "render Bob");
		assertTrue(out.contains("Changed Bob's gender to \u00a7dfemale"));
		assertTrue(out.contains("The user Carl does not appear to be online."));
		// The list command prints entries in upper case, each followed by a semicolon, while the
		// saved file holds lower-case rows.
		assertTrue(out.contains("Player:M:A:2;Bob:F:A:2;"));
		assertTrue(out.contains("Force sync complete."));
		// "render Bob" happens on the client after the sync, so the female texture shows that the
		// server's list was sent across.
		assertTrue(out.contains("[texture] gender:textures/entity/charfemale.png"), "the synced list reaches the client");
	}

	@Test
	void serverListIsKeptAcrossARestart() throws Exception {
		run("join Bob", "as Bob /gender female");
		// This second run uses the same folder, so Bob's female row can only come from the file
		// the first run saved.
		String out = run("join Bob", "/gender list");
		assertTrue(out.contains("Bob:F:A:2;"), out);
	}

	@Test
	void listScreenAddsTogglesAndDeletes() throws Exception {
		// Click coordinates refer to the 320 by 240 size at which the host opens every screen.
		String out = run("key 34", "click 100 220", "type Alice", "key 28", "click 100 94", "click 80 200", "click 140 200");
		assertTrue(out.contains("[screen] net.norlator.gender.client.GuiGenderList"));
		assertTrue(file("client", "genderlistclient.txt").contains("Alice:f:c:2"));
		// A new run reloads the client list from its file, so the deletion is checked against what
		// was saved.
		run("key 34", "click 100 94", "click 200 200");
		assertFalse(file("client", "genderlistclient.txt").contains("Alice"));
		assertTrue(run("key 34", "click 100 82", "click 80 200", "/gender list").contains("Player:F:A:2;"), "own row sent to the server");
	}

	@Test
	void optionsAreSavedAndSoundsOffStopsTheGenderedSound() throws Exception {
		String out = run("hurt Player", "key 34", "click 288 228", "click 10 50", "hurt Player", "screen", "click 10 190", "screen");
		assertTrue(out.contains("[screen] net.norlator.gender.client.GuiScreenOptions"));
		// Splitting on the pattern gives two parts only when it occurs exactly once, and a second
		// occurrence would give three. So the gendered hurt sound plays once and the plain sound
		// plays once, across the two hurts with the options clicks between them.
		assertTrue(out.split("\\[sound\\] gender:hurtM").length == 2, out);
		assertTrue(out.split("\\[sound\\] minecraft:game.player.hurt").length == 2, "the gendered sound replaces the plain one");
		// indexOf compares the two screen dumps in order, so the label must read Off first and On
		// after the second click.
		assertTrue(out.indexOf("Ignore Own Hardcode: Off") < out.indexOf("Ignore Own Hardcode: On"), "the label follows the setting");
		assertTrue(file("client", "gendersettings.txt").contains("enablePlayerGenderSounds=false"));
	}

	@Test
	void chatNamesGetTheMarker() throws Exception {
		String out = run("say a<b>c > d", "/gender help");
		// The marker goes after the name, while the "<" and ">" inside the message text stay as
		// they were typed.
		assertTrue(out.contains("[chat] <Player\u00a73\u2642\u00a7r> a<b>c > d"));
		assertTrue(out.contains("/gender <gender> - "), "lines that are not chat stay whole");
	}

	@Test
	void femalePlayersRenderWithTheirScaleTextureLabelAndParts() throws Exception {
		// Bob is added to the client list and toggled there, and key 1 closes the screen before
		// Bob is rendered and hurt.
		String out = run("join Bob", "key 34", "click 100 220", "type Bob", "key 28", "click 100 92", "click 80 200", "key 1", "render Bob", "hurt Bob");
		assertTrue(out.contains("[gl] glScalef 0.8775 0.8775 0.8775"));
		assertTrue(out.contains("[texture] gender:textures/entity/charfemale.png"));
		// The name is drawn twice at the same spot in two colours.
		assertTrue(out.contains("[draw] string -9 3 3f153f Bob") && out.contains("[draw] string -9 3 ff55ff Bob"));
		assertTrue(out.contains("[model] 20,20 box -3.0,1.0,-3.0 6x1x1") && out.contains("[model] 23,23 box 1.0,4.0,-4.0 2x1x1"));
		assertTrue(out.contains("[sound] gender:hurtF"));
	}

	@Test
	void zombiesRenderByTheirId() throws Exception {
		String out = run("zombie 11", "zombie 12", "zombie 11 child", "zombie 11 pig");
		assertTrue(out.contains("[texture] gender:textures/entity/zombiefemale.png"));
		assertTrue(out.contains("[texture] minecraft:textures/entity/zombie/zombie.png"));
		assertTrue(out.contains("[texture] gender:textures/entity/zombiefemalechild.png"));
		assertTrue(out.contains("[texture] minecraft:textures/entity/zombie_pigman.png"));
		// Exactly one [model] 20,20 box line appears across the four zombies, because only one of
		// them draws the extra parts.
		assertTrue(out.split("\\[model\\] 20,20 box").length == 2, "parts for the female adult only");
	}
}
