/*
 * Checks the rules the jobs rest on, with the mod started in-process before each test. These are:
 * parsing gender.cfg, which settings layer wins under each priority mode, and the toggle and
 * model-step behaviour. The config is reset to defaults after each test, because tests change its
 * fields directly.
 */
package net.norlaTor.Gender;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.norlaTor.Gender.common.PlayerSettingLogic;
import net.norlaTor.Gender.common.PlayerSettingsManager;
import net.norlaTor.Gender.common.PlayerSettingsManager.PlayerSettingKeeper.PSObj;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules 002's jobs rest on: reading gender.cfg, the order of the settings layers, the toggles. */
class RulesTest {
	@TempDir
	File dir;

	@BeforeEach
	void start() { InProcessAccess.start(dir); }

	@AfterEach
	void reset() { Gender.instance.getConfig().defaults(); }

	@Test
	void configReadsExactTrueAndSkipsALineWithoutAValue() throws Exception {
		File cfg = new File(dir, "gender.cfg");
		// "TRUE" in capitals must read as false, and the enablePlayerGenders line has nothing
		// after "=" and is skipped.
		Files.write(cfg.toPath(), "enableDebugMode=TRUE\nenableClientPriority=false\nsettingZombieModel=2\nenablePlayerGenders=\nenableZombieGenders=false\n".getBytes());
		Config config = new Config(dir);
		assertFalse(config.enableDebugMode);
		assertFalse(config.priorityMode());
		assertEquals(2, config.settingZombieModel);
		assertFalse(config.enableZombieGenders);
		// Reading the file also writes it back, and the rewrite keeps the values that were read.
		String saved = new String(Files.readAllBytes(cfg.toPath()));
		assertTrue(saved.contains("enableClientPriority=false") && saved.contains("enableZombieGenders=false"), saved);
	}

	@Test
	void clientPriorityTakesHardCodedThenClientThenTempThenServer() {
		// Client priority: CLIENT gives female 0 and model 0, and its child -1 falls through to
		// TEMP's 1. SERVER's values are never reached.
		InProcessAccess.keeper("Ann", PlayerSettingsManager.CLIENT, 0, -1, 0);
		InProcessAccess.keeper("Ann", PlayerSettingsManager.TEMP, 1, 1, 1);
		InProcessAccess.keeper("Ann", PlayerSettingsManager.SERVER, 1, 0, 2);
		assertFalse(PlayerSettingLogic.getIsDisplayedAsFemale("Ann"));
		assertTrue(PlayerSettingLogic.getIsDisplayedAsChild("Ann"));
		assertEquals(0, PlayerSettingLogic.getIsDisplayedModel("Ann"));
		// A hard-coded layer added later overrides CLIENT's female, and the lookup "ann" in lower
		// case still finds "Ann".
		InProcessAccess.keeper("Ann", PlayerSettingsManager.HC, 1, -1, -1);
		assertTrue(PlayerSettingLogic.getIsDisplayedAsFemale("ann"));
		assertFalse(PlayerSettingLogic.getIsDisplayedAsFemale("Nobody"));
	}

	@Test
	void serverPriorityTakesServerThenTempThenClientAndIgnoresHardCoded() {
		// Server priority: SERVER's female 0 wins, and its child -1 falls to TEMP's 0. Model -1 on
		// SERVER and TEMP falls to CLIENT's 1, and HC's 1 values are never used.
		Config.priorityModeClient = false;
		InProcessAccess.keeper("Ann", PlayerSettingsManager.HC, 1, 1, 1);
		InProcessAccess.keeper("Ann", PlayerSettingsManager.CLIENT, 1, 1, 1);
		InProcessAccess.keeper("Ann", PlayerSettingsManager.TEMP, -1, 0, -1);
		InProcessAccess.keeper("Ann", PlayerSettingsManager.SERVER, 0, -1, -1);
		assertFalse(PlayerSettingLogic.getIsDisplayedAsFemale("Ann"));
		assertFalse(PlayerSettingLogic.getIsDisplayedAsChild("Ann"));
		assertEquals(1, PlayerSettingLogic.getIsDisplayedModel("Ann"));
		Gender.instance.getConfig().enablePlayerGenders = false;
		// With player genders off, the model reads as -1 whatever the layers hold.
		assertEquals(-1, PlayerSettingLogic.getIsDisplayedModel("Ann"));
	}

	@Test
	void togglesSwapAndTheModelStepsRound() {
		// Starts from female -1: the first toggleGender gives 1, and toggleAge turns child 1 into
		// 0.
		PSObj s = InProcessAccess.keeper("Ann", PlayerSettingsManager.CLIENT, -1, 1, -1).getClient();
		s.toggleGender();
		s.toggleAge();
		assertEquals(1, s.isFemale());
		assertEquals(0, s.isChild());
		s.toggleGender();
		assertEquals(0, s.isFemale());
		// Traced from model -1: the first step gives 2, then 2 wraps to 0, then 0 goes to 1 and 1
		// goes to 2.
		byte[] steps = { 2, 0, 1, 2 };
		for (byte step : steps) {
			s.incrementModel();
			assertEquals(step, s.getModel());
		}
	}
}
