package com.torvovan.combatstamina.manager.plugin;

import com.torvovan.combatstamina.config.StaminaSettings;

/**
 * Holds the main config, the plugin settings in StaminaSettings.
 */
public class ConfigManager {

	private final StaminaSettings mainConfig = new StaminaSettings();

	public final StaminaSettings getMainConfig() {
		return mainConfig;
	}
}
