package com.torvovan.combatstamina.manager.plugin;

import api.torvovan.combatstamina.builder.main.PlayerStaminaBuild;

import com.torvovan.combatstamina.config.PlaceholderConfig;
import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.player.PlayerStaminaManager;

import org.bukkit.OfflinePlayer;

/**
 * Owns the placeholder file and answers the placeholders that other plugins ask for.
 */
public class PlaceholderManager {

	private final PlaceholderConfig placeholderConfig;

	protected PlaceholderManager() {

		this.placeholderConfig = new PlaceholderConfig();
	}

	public final PlaceholderConfig getPlaceholderConfig() {
		return placeholderConfig;
	}

	/**
	 * The value of stamina, max_stamina, stamina_regen or percentage_stamina (in any case) from the
	 * player's stamina build; null for an id it does not know.
	 */
	public final String replacePlaceholder(OfflinePlayer player, String identifier) {

		final PlayerStaminaManager playerStaminaManager = CombatStaminaPlugin.getInstance().getPlayerManager().getPlayerStaminaManager();
		final PlayerStaminaBuild playerStaminaBuild = playerStaminaManager.getPlayerStaminaBuild(player);

		if (identifier.equalsIgnoreCase("Stamina")) {

			return String.valueOf(playerStaminaBuild.getStamina());

		} else if (identifier.equalsIgnoreCase("Max_Stamina")) {

			return String.valueOf(playerStaminaBuild.getMaxStamina());

		} else if (identifier.equalsIgnoreCase("Stamina_Regen")) {

			return String.valueOf(playerStaminaBuild.getStaminaRegen());

		} else if (identifier.equalsIgnoreCase("Percentage_Stamina")) {

			return String.valueOf(playerStaminaBuild.getPercentageStamina());
		}

		return null;
	}
}
