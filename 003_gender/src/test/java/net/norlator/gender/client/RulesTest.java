/*
 * Tests two rules directly, without a host script. The first is how ManagerPlayerClient picks the
 * shown pair of flags from an added entry, the client's own overrides, the priority mode and the
 * hard-coded and enabled settings. The second is how Settings parses its file. start builds a
 * client side, a Minecraft with a session, the proxy and the mod instance, and runs preInit in the
 * temporary folder. It then clears the client list and the temp objects, which are static and
 * would otherwise carry entries from one test into the next.
 */
package net.norlator.gender.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Session;
import net.minecraft.client.main.GameSide;
import net.norlator.gender.common.Gender;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules 003's jobs rest on: shown values by priority mode, reading the settings. */
class RulesTest {
	@TempDir
	File dir;

	@BeforeEach
	void start() {
		new GameSide(true, dir, dir, "Player");
		new Minecraft(new Session("Player"));
		Gender.proxy = new GenderClient();
		Gender.instance = new Gender();
		Gender.preInit(new FMLPreInitializationEvent(dir, "Gender"));
		ManagerPlayerClient.instance.getListClient().clear();
		ManagerTempObject.clear();
	}

	@Test
	void shownValuesFollowThePriorityMode() {
		// With only this entry present, the shown pair is the entry's two flags unchanged.
		ManagerTempObject.add("Ann", true, false, 2);
		assertArrayEquals(new boolean[] { true, false }, ManagerPlayerClient.instance.getShownValues("Ann"));
		ManagerPlayerClient.instance.getOrCreate("Ann").setClientChild(true);
		// After the client marks Ann as a child, mode 0 shows false/true, mode 1 shows true/true,
		// and mode 2 shows the added pair true/false again.
		boolean[][] byMode = { { false, true }, { true, true }, { true, false } };
		for (int mode = 0; mode < 3; mode++) {
			GenderClient.config.priorityMode = mode;
			assertArrayEquals(byMode[mode], ManagerPlayerClient.instance.getShownValues("Ann"), "mode " + mode);
		}
		ManagerPlayerClient.instance.getOrCreate("PlayerAlpha").setClientFemale(false);
		// Even though the client set PlayerAlpha to not female, the hard-coded value still wins.
		assertTrue(ManagerPlayerClient.instance.getShownValues("PlayerAlpha")[0], "hard-coded");
		GenderClient.config.enablePlayerGenders = false;
		// Turning enablePlayerGenders off removes that hard-coded female value.
		assertFalse(ManagerPlayerClient.instance.getShownValues("PlayerAlpha")[0]);
	}

	@Test
	void settingsReadExactTrueAndStopAtABadNumber() throws Exception {
		File file = new File(Gender.instance.getDir(), "gendersettings.txt");
		// Worked example: "2" gives priority mode 2. "TRUE" is not exactly "true", so
		// enableNameColors reads as false. The "x" is a bad number, so settingZombieModel keeps 1
		// and reading stops there. That leaves the false on the next line unread, so
		// enableZombieGenders stays true.
		Files.write(file.toPath(), "enableClientPriority=2\nenableNameColors=TRUE\nsettingZombieModel=x\nenableZombieGenders=false\n".getBytes());
		Settings settings = new Settings(Gender.instance.getDir(), "gendersettings.txt");
		settings.loadList();
		assertEquals(2, settings.priorityMode());
		assertFalse(settings.enableNameColors);
		assertEquals(1, settings.settingZombieModel);
		assertTrue(settings.enableZombieGenders);
		// The file is written back with the values actually held, so the unread false is replaced
		// by true.
		assertTrue(new String(Files.readAllBytes(file.toPath())).contains("enableZombieGenders=true"));
	}
}
