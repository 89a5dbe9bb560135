/*
 * Asks both placeholder plugins to fill text for a player holding 40 of 100 stamina.
 */
package com.torvovan.combatstamina;

import static org.junit.jupiter.api.Assertions.assertEquals;

import be.maximvdw.placeholderapi.PlaceholderAPI;

import me.clip.placeholderapi.PlaceholderAPIPlugin;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * Jobs 23 and 24: both placeholder plug-ins answer through PlaceholderManager.
 */
class PlaceholderTest extends PluginTestBase {

	@Test
	void bothPlaceholderPluginsAnswerForThePlayer() throws Exception {
		start(NO_REGEN);
		Player steve = join("Steve");
		api().setStamina(steve, 40);
		// Ids match in any case, and an unknown one such as mana is left in the text as written.
		assertEquals("40.0/100.0 %combatstamina_mana%", PlaceholderAPIPlugin.setPlaceholders(steve, "%combatstamina_stamina%/%combatstamina_MAX_STAMINA% %combatstamina_mana%"));
		// The second plugin takes ids in braces; 40 of 100 is 40.0 percent.
		assertEquals("40.0 0.0 {combatstamina_mana}", PlaceholderAPI.replacePlaceholders(steve, "{combatstamina_percentage_stamina} {combatstamina_stamina_regen} {combatstamina_mana}"));
	}
}
