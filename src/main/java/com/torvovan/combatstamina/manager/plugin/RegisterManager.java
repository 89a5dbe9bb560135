/*
 * Checks each of the two placeholder plugins separately and, for each one that is enabled, hooks
 * the plugin's placeholder object into it.
 */
package com.torvovan.combatstamina.manager.plugin;

import com.torvovan.combatstamina.config.StaminaSettings;
import com.torvovan.combatstamina.feature.placeholder.PlaceholderHookEZ;
import com.torvovan.combatstamina.feature.placeholder.PlaceholderRegister;
import com.torvovan.combatstamina.main.CombatStaminaPlugin;

/**
 * Hooks the placeholders into the placeholder plugins that the server has enabled.
 */
public class RegisterManager {

	public final void registerAll() {

		final CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();

		if (plugin.getServer().getPluginManager().isPluginEnabled("PlaceholderAPI")) {

			new PlaceholderHookEZ(plugin.getPlaceholder()).hook();

			// The log line is written only when the settings ask for hook messages.
			if (StaminaSettings.isHookMessage()) {

				plugin.getLogger().info("Hooked into PlaceholderAPI");
			}
		}

		// This is not an else: with both plugins enabled, both get hooked.
		if (plugin.getServer().getPluginManager().isPluginEnabled("MVdWPlaceholderAPI")) {

			new PlaceholderRegister(plugin.getPlaceholder()).register();

			if (StaminaSettings.isHookMessage()) {

				plugin.getLogger().info("Hooked into MVdWPlaceholderAPI");
			}
		}
	}
}
