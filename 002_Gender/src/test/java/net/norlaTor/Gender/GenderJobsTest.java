/*
 * Runs the mod inside HostRun from scripted lines (chat, joins, console and player commands, key
 * presses, clicks, hurts) and checks the printed output and the files written under a fresh
 * temporary directory. Every script goes through run, which fails the test as soon as the output
 * holds the word "Exception". Some tests call run more than once on the same directory, so the
 * second run starts from the files the first one left behind.
 */
package net.norlaTor.Gender;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.minecraft.client.main.HostRun;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** 002's jobs, run in the host as a player and the server console would. */
class GenderJobsTest {
	@TempDir
	File dir;

	/**
	 * Passes the whole output as the failure message, so a failing test shows what the host
	 * printed.
	 */
	private String run(String... lines) throws Exception {
		String out = HostRun.run(dir, Gender.class, lines);
		assertFalse(out.contains("Exception"), out);
		return out;
	}

	/**
	 * Returns the text HostRun.file gives for that name on the "server" or "client" side of the
	 * same directory.
	 */
	private String file(String side, String name) throws Exception {
		return HostRun.file(dir, side, name);
	}

	@Test
	void startsOnBothSides() throws Exception {
		run();
		for (String side : new String[] { "server", "client" }) {
			assertTrue(file(side, "gender.cfg").contains("enablePlayerGenders=true"));
			assertTrue(new File(dir, "run/" + side + "/config/Gender").isDirectory());
		}
		// A fresh client list already holds the local player's own entry.
		assertTrue(file("client", "Gender/clientlist.txt").contains("Player:0:0:2"));
	}

	@Test
	void chatNamesGetTheMarker() throws Exception {
		// The chat text "2 > 1" and the name "a>b<" both hold angle brackets, so the marker must
		// go after the sender's name only, and console replies must stay untouched.
		String out = run("say 2 > 1", "join a>b<", "console /gender set a>b< female");
		assertTrue(out.contains("[chat] <Player\u00a73\u2642\u00a7r> 2 > 1"));
		assertTrue(out.contains("[chat] Server changed the settings for a>b< to: female"), "lines that are not chat stay whole");
	}

	@Test
	void commandHelpAndRefusals() throws Exception {
		// Six refusals in one run: help, sync and set from a player, set on an offline name, the
		// player-only form from the console, and an unknown word.
		String out = run("/gender help", "/gender sync", "/gender set Player female", "console /gender set Bob female",
				"console /gender female", "/gender banana");
		assertTrue(out.contains("Command information") && out.contains("/gender sync"));
		assertTrue(out.contains("You do not have permission to use this command."));
		assertTrue(out.contains("[server] \u00a7d[Gender] \u00a7rBob is not online."));
		assertTrue(out.contains("Only players may use this command."));
		assertTrue(out.contains("Invalid command. Please use /gender help"));
	}

	@Test
	void commandSetsAndSyncs() throws Exception {
		String out = run("join Bob", "/gender female child", "console /gender set Bob female 1", "console /gender sync");
		assertTrue(out.contains("[chat] \u00a7d[Gender] \u00a7rYou changed your settings to: female child Stephanie"));
		assertTrue(out.contains("[server] Server changed the settings for Bob to: female adult Cynthia"));
		assertTrue(out.contains("[chat Bob] Server changed the settings for Bob"));
		// Splitting on the marker gives one piece more than there are matches, so the minus one
		// counts exactly four gender packets sent to Bob.
		assertTrue(out.split("\\[packet Bob\\] gender").length - 1 == 4, out);
		assertTrue(file("server", "Gender/serverlist.txt").contains("Player:1:1:2"));
		// In the list lines, "/gender female child" gives Player 1:1:2 and "set Bob female 1"
		// gives Bob 1:0:1.
		assertTrue(file("server", "Gender/serverlist.txt").contains("Bob:1:0:1"));
	}

	@Test
	void serverListIsKeptAcrossARestartAndSentAtLogin() throws Exception {
		// Two runs on one directory: the entry stored by the first run must still be in the server
		// list, and Bob's join in the second run must get it in a packet.
		run("/gender female");
		String out = run("join Bob");
		assertTrue(out.contains("[packet Bob] gender 13 bytes"), out);
		assertTrue(file("server", "Gender/serverlist.txt").contains("Player:1:0:2"));
	}

	@Test
	void ownSettingsFromTheListScreenReachTheServer() throws Exception {
		// The screen clicks change the local player's own entry; that change must reach the server
		// list, and the client list must still hold it after a second, empty run.
		run("key 34", "click 100 57", "click 114 200");
		assertTrue(file("server", "Gender/serverlist.txt").contains("Player:1:0:2"));
		run();
		assertTrue(file("client", "Gender/clientlist.txt").contains("Player:1:0:2"), "the own entry is kept at a restart");
	}

	@Test
	void listScreenAddsTogglesAndDeletes() throws Exception {
		// Three runs on one directory: add and toggle Alice, then add "alice" in lower case, then
		// delete. The second run must still end on the "Alice" entry, now with model 1.
		String out = run("key 34", "click 100 220", "type Alice", "key 28", "click 100 69", "click 114 200", "click 136 200",
				"click 158 200");
		assertTrue(out.contains("[screen] net.norlaTor.Gender.client.GuiList"));
		assertTrue(file("client", "Gender/clientlist.txt").contains("Alice:1:1:0"));
		run("key 34", "click 100 69", "click 158 200", "click 100 220", "type alice", "key 28");
		assertTrue(file("client", "Gender/clientlist.txt").contains("Alice:1:1:1"));
		run("key 34", "click 100 69", "click 202 200", "click 114 200");
		assertFalse(file("client", "Gender/clientlist.txt").contains("Alice"));
	}

	@Test
	void optionsAreSavedAndSoundsOffStopsTheGenderedSound() throws Exception {
		// A split of exactly two pieces means one match. The first hurt plays the gendered sound,
		// and the hurt after the options click plays the plain one.
		String out = run("key 34", "hurt Player", "click 287 228", "click 10 65", "hurt Player");
		assertTrue(out.contains("[screen] net.norlaTor.Gender.client.GuiModOptions"));
		assertTrue(out.split("\\[sound\\] gender:hurtM").length == 2, out);
		assertTrue(out.split("\\[sound\\] minecraft:game.player.hurt").length == 2, "the gendered sound replaces the plain one");
		assertTrue(file("client", "gender.cfg").contains("enablePlayerGenderSounds=false"));
	}

	@Test
	void infoScreenShowsTheSettings() throws Exception {
		// The info screen draws F and A ten pixels apart, in colour cccccc.
		String out = run("key 34", "click 287 228", "click 10 95", "click 100 190", "click 308 228", "screen");
		assertTrue(out.contains("[screen] net.norlaTor.Gender.client.GuiInfo"));
		assertTrue(out.contains("[draw] string 97 154 cccccc F"));
		assertTrue(out.contains("[draw] string 97 164 cccccc A"));
	}

	@Test
	void hurtSoundFollowsTheShownGender() throws Exception {
		// Bob's settings come only from the console set, yet his row can still be selected and
		// toggled, and it is then written to the client list.
		String out = run("join Bob", "console /gender set Bob female", "hurt Bob", "key 34", "click 100 69", "click 114 200");
		assertTrue(out.contains("[sound] gender:hurtF"), out);
		assertTrue(file("client", "Gender/clientlist.txt").contains("Bob:1:0:2"), "a row known only from the server is toggled");
	}
}
