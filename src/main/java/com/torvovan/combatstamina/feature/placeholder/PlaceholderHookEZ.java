/*
 * Registers a PlaceholderAPI EZ hook under the plugin instance and the given placeholder prefix,
 * and answers each request through the plugin's PlaceholderManager.
 */
package com.torvovan.combatstamina.feature.placeholder;

import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.manager.plugin.PlaceholderManager;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.entity.Player;

public class PlaceholderHookEZ extends EZPlaceholderHook {

	private final String placeholder;

	public PlaceholderHookEZ(String placeholder) {

		super(CombatStaminaPlugin.getInstance(), placeholder);

		this.placeholder = placeholder;

	}

	public final String getPlaceholder() {

		return this.placeholder;
	}

	@Override
	public String onPlaceholderRequest(Player player, String identifier) {

		CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();
		PlaceholderManager placeholderManager = plugin.getPluginManager().getPlaceholderManager();

		// The identifier is passed on as received, so the same manager method serves both this
		// hook and PlaceholderRegister.
		return placeholderManager.replacePlaceholder(player, identifier);

	}
}
