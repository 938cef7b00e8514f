/*
 * End-to-end jobs run through HostRun. Each run gets a script of input lines (keys, clicks,
 * commands, joins, hurts), and the test checks the printed output and the files written under a
 * temporary folder. Two runs in one test share that folder, which is how a restart is tested.
 */
package net.norlaTor.Gender;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.minecraft.client.main.HostRun;
import net.norlaTor.Gender.common.Gender;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** 001's jobs, run in the host as a player and an operator would. */
class GenderJobsTest {
	@TempDir
	File dir;

	/**
	 * Any printed stack-trace line ("\tat ") fails the test, so an exception that the mod catches
	 * and prints still counts as a failure.
	 */
	private String run(String... lines) throws Exception {
		String out = HostRun.run(dir, Gender.class, lines);
		assertFalse(out.contains("\tat "), out);
		return out;
	}

	private String file(String side, String name) throws Exception {
		return HostRun.file(dir, side, "" + name);
	}

	@Test
	void startsWithTheHardCodedPlayers() throws Exception {
		// Key 34 is G, which opens the list screen. The asserts check the config file that Config
		// writes with every key, and the server list file.
		String out = run("key 34", "screen");
		assertTrue(file("server", "gender.cfg").contains("enablePlayerGenders=true"));
		assertTrue(new File(dir, "run/server/config/Gender/serverlist.txt").exists());
		assertTrue(out.contains("[screen] net.norlaTor.Gender.client.GuiGenderList"));
		assertTrue(out.contains("[draw] string 68 32 cc66ff PlayerOne") && out.contains("[draw] string 150 32 ff99cc Female"));
		assertTrue(out.contains("[draw] string 189 56 cecece Child"), "PlayerThree is a child");
	}

	@Test
	void commandForOneselfAndItsRefusals() throws Exception {
		// The bare player is not an operator: "female 1" applies to themselves with model 1, the
		// console is refused, "banana" is invalid, and sync and set are refused.
		String out = run("/gender help", "/gender female 1", "console /gender male", "/gender banana", "/gender sync", "/gender set Player male");
		assertTrue(out.contains("Command information"));
		assertTrue(out.contains("You changed your settings to: female adult Cynthia"));
		assertTrue(file("server", "Gender/serverlist.txt").contains("Player:f:a:1"));
		assertTrue(out.contains("[server] \u00a7d[Gender] \u00a7rOnly players may use this command."));
		assertTrue(out.contains("Invalid command. Please use /gender help"));
		// Two occurrences of a message split the output into three pieces, so this expects sync
		// and set to be refused once each.
		assertTrue(out.split("You do not have permission to use this command.").length == 3, out);
	}

	@Test
	void operatorSetsAndSyncs() throws Exception {
		String out = run("join Bob", "op Player", "/gender set Bob female", "/gender set Bob child 1", "/gender set Bob banana", "/gender",
				"/gender set Carl child", "/gender sync");
		assertTrue(out.contains("[chat Bob] Player changed the settings for Bob to: female adult Stephanie"));
		assertTrue(out.contains("[chat Bob] Player changed the settings for Bob to: female child Cynthia"), "every setting is applied");
		// Three pieces means two refusals: the bad setting "banana" and "/gender" with no
		// arguments.
		assertTrue(out.split("Invalid command. Please use /gender help").length == 3, "a bad setting and no arguments are refused");
		assertTrue(out.contains("Carl is not online."));
		// Splitting gives one more piece than there are matches, so this counts exactly three
		// gender packets sent to Bob.
		assertTrue(out.split("\\[packet Bob\\] gender").length - 1 == 3, out);
		assertTrue(file("server", "Gender/serverlist.txt").contains("Bob:f:c:1"));
	}

	@Test
	void serverListIsKeptAcrossARestartAndSentAtLogin() throws Exception {
		run("/gender female", "join Bob", "console /gender set Bob female");
		// A second run on the same folder is a restart: Bob's entry must come from serverlist.txt
		// and reach the others when he logs in.
		String out = run("join Bob", "hurt Bob");
		assertTrue(out.contains("[packet Bob] gender 13 bytes"), out);
		assertTrue(out.contains("[sound] gender:hurtF"), "Bob's stored settings reach the others at his login");
		assertTrue(file("server", "Gender/serverlist.txt").contains("Player:f:a:2"));
	}

	@Test
	void ownSettingsReachTheServerAndComeBack() throws Exception {
		// Opens the screen, focuses the field, adds "Player", selects the row and toggles the
		// gender. Because the name is the local player's own, the change goes to the server.
		String out = run("key 34", "click 100 220", "type Player", "key 28", "click 100 82", "click 60 200", "hurt Player");
		assertTrue(file("server", "Gender/serverlist.txt").contains("Player:f:a:2"));
		assertTrue(out.contains("[sound] gender:hurtF"), out);
	}

	@Test
	void listScreenAddsTogglesStepsTheModelAndDeletes() throws Exception {
		// Alice starts male, adult, model 2. The gender, age and model clicks give f, c and (2 +
		// 1) % 3 = 0. Retyping "alice" must not add a second entry.
		run("key 34", "click 100 220", "type Alice", "key 28", "click 100 82", "click 60 200", "click 110 200", "click 140 200",
				"click 100 220", "type alice", "key 28");
		assertTrue(file("client", "Gender/clientlist.txt").contains("Alice:f:c:0"));
		// Reopens the screen, selects Alice and presses -.
		run("key 34", "click 100 82", "click 200 200");
		assertFalse(file("client", "Gender/clientlist.txt").contains("Alice"));
	}

	@Test
	void optionsAreSavedAndSoundsOffStopsTheGenderedSound() throws Exception {
		// Hurts once with sounds on, opens the options through the list screen, toggles the sound
		// option and hurts again.
		String out = run("hurt Player", "key 34", "click 280 228", "click 10 85", "hurt Player");
		assertTrue(out.contains("[screen] net.norlaTor.Gender.client.GuiScreenOptions"));
		// Each sound appears exactly once: the gendered one before the toggle, the plain one
		// after.
		assertTrue(out.split("\\[sound\\] gender:hurtM").length == 2, out);
		assertTrue(out.split("\\[sound\\] minecraft:game.player.hurt").length == 2, "the gendered sound replaces the plain one");
		assertTrue(file("client", "gender.cfg").contains("enablePlayerGenderSounds=false"));
	}

	@Test
	void chatNamesGetTheMarker() throws Exception {
		// The chat text contains ">" after the name, and the name "a>b<" checks that a non-chat
		// line that contains both brackets is left alone.
		String out = run("say 2 > 1", "op Player", "/gender set a>b< female");
		assertTrue(out.contains("[chat] <Player\u00a73\u2642\u00a7r> 2 > 1"));
		assertTrue(out.contains("[chat] \u00a7d[Gender] \u00a7ra>b< is not online."), "lines that are not chat stay whole");
	}
}
