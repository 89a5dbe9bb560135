/*
 * Checks that max and regen bases set through the API are saved on stop to a file under
 * Data/Player named by the player's UUID, and read back on the next start. It also checks that a
 * player with nothing custom gets no file, and that an unreadable file leaves the default build
 * while the player still counts as loaded.
 */
package com.torvovan.combatstamina;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * Job 12: a custom max or regen base survives quit and a new start.
 */
class PlayerDataTest extends PluginTestBase {

	private Path dataOf(String name) {
		return dataFile("Data/Player/" + new Player(name).getUniqueId() + ".dat");
	}

	@Test
	void customBasesSurviveQuitAndANewStartAndOthersLeaveNoFile() throws Exception {
		start();
		Player steve = join("Steve");
		api().setMaxStaminaBase(steve, 150);
		api().setStaminaRegenBase(steve, 4);
		join("Alex");
		stop();
		assertTrue(Files.exists(dataOf("Steve")));
		assertFalse(Files.exists(dataOf("Alex")));

		start();
		steve = join("Steve");
		assertEquals(150, build(steve).getMaxStamina());
		assertEquals(4, build(steve).getStaminaRegen());
	}

	@Test
	void playersOnlineBeforeSetupAreLoadedByTheUpdateManager() throws Exception {
		start();
		api().setMaxStaminaBase(join("Steve"), 150);
		stop();

		// Launch without ticking, so the player joins before the delayed setup has run; the five
		// ticks then let the setup and the first update load his saved max.
		launch();
		Player steve = join("Steve");
		tick(5);
		assertEquals(150, build(steve).getMaxStamina());
	}

	@Test
	void aFileThatDoesNotDecodeLeavesAFreshBuild() throws Exception {
		Files.createDirectories(dataOf("Steve").getParent());
		Files.writeString(dataOf("Steve"), "not a stamina build");
		start();
		Player steve = join("Steve");
		assertEquals(100, build(steve).getMaxStamina());
		assertTrue(manager().isDataLoaded(steve));
	}
}
