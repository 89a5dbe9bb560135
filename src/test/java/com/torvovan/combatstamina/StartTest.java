/*
 * Starts the plug-in with a regen period of 7 and a regen of 1. It checks that the plug-in
 * publishes its API and language manager, copies language.yml and placeholder.yml into the data
 * folder, answers the about command, loads a joining player's data, and regenerates on that
 * period.
 */
package com.torvovan.combatstamina;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvovan.combatstamina.main.CombatStaminaPlugin;

import java.nio.file.Files;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTestBase {

	@Test
	void enablingSetsUpFilesCommandListenersAndTimers() throws Exception {
		start("Period_Regen: 7", "Regen_Default: 1");
		CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();

		assertNotNull(plugin.getApi());
		assertNotNull(plugin.getPluginManager().getLanguageManager());
		for (String file : new String[] { "language.yml", "placeholder.yml" }) {
			assertTrue(Files.exists(dataFile(file)), file);
		}
		assertTrue(run("cmd console combatstamina about").contains("CombatStamina 1.0 (Free) on BUKKIT"));
		Player steve = join("Steve");
		assertTrue(plugin.getPlayerManager().getPlayerStaminaManager().isDataLoaded(steve));

		// Regeneration runs at the data folder's Period_Regen, from tick 5 on: 12, 19, ...
		api().setStamina(steve, 50);
		// Six more ticks stop one short of the first regen, so stamina is unchanged until the next
		// tick adds 1.
		tick(6);
		assertEquals(50, stamina(steve));
		tick(1);
		assertEquals(51, stamina(steve));
		tick(7);
		assertEquals(52, stamina(steve));
	}
}
