/*
 * Registers one wildcard placeholder "<prefix>_*" with the be.maximvdw PlaceholderAPI and resolves
 * each request through the plugin's PlaceholderManager, passing only the text after the prefix.
 */
package com.torvovan.combatstamina.feature.placeholder;

import be.maximvdw.placeholderapi.PlaceholderAPI;
import be.maximvdw.placeholderapi.PlaceholderReplaceEvent;
import be.maximvdw.placeholderapi.PlaceholderReplacer;

import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.manager.plugin.PlaceholderManager;

public class PlaceholderRegister {

	private final String placeholder;

	public PlaceholderRegister(String placeholder) {

		this.placeholder = placeholder;

	}

	public final String getPlaceholder() {

		return placeholder;

	}

	public final void register() {

		CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();
		// Declared final because the anonymous replacer below captures it.
		final PlaceholderManager placeholderManager = plugin.getPluginManager().getPlaceholderManager();

		String identifier = getPlaceholder() + "_*";

		PlaceholderAPI.registerPlaceholder(plugin, identifier, new PlaceholderReplacer() {

			@Override
			public String onPlaceholderReplace(PlaceholderReplaceEvent event) {
				// For prefix "stamina", the placeholder "stamina_max" splits into "" and "max", so
				// "max" is passed on; split treats the prefix as a regular expression.
				return placeholderManager.replacePlaceholder(event.getPlayer(), event.getPlaceholder().split(getPlaceholder() + "_")[1]);
			}

		});

	}

}
