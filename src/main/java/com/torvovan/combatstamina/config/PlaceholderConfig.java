package com.torvovan.combatstamina.config;

import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.manager.plugin.DataManager;
import com.torvovan.combatstamina.manager.plugin.PluginManager;

import core.praya.agarthalib.utility.FileUtil;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Maps placeholder ids to their text from the placeholder file, or another file's section such as
 * the language file's messages. The constructor fills the map, and setup() refills it.
 */
public class PlaceholderConfig {

	private final HashMap<String, String> placeholders;
	private final String pathId;
	private final String section;

	public PlaceholderConfig() {

		this("Path_File_Placeholder", "Placeholder");
	}

	/**
	 * Reads the section of the file at the data manager's path id.
	 */
	public PlaceholderConfig(String pathId, String section) {

		this.placeholders = new HashMap<String, String>();
		this.pathId = pathId;
		this.section = section;

		this.setup();
	}

	/**
	 * Get All Placeholder Key Collection
	 * 
	 * @return Collection of Placeholder Key
	 */
	public final Collection<String> getPlaceholderKeys() {

		// A live view of the map, so it reflects later setup() calls.
		return this.placeholders.keySet();
	}

	/**
	 * Get All Placeholder Value Collection
	 * 
	 * @return Collection of Placeholder Value
	 */
	public final Collection<String> getPlaceholderValues() {

		return this.placeholders.values();
	}

	/**
	 * Get Placeholder with input IDs
	 * 
	 * @param id
	 * @return Placeholder String
	 */
	public final String getPlaceholder(String id) {

		// Case-insensitive linear scan that returns null for a null id or no match. If two keys
		// differ only in case, map iteration order decides which one is returned.
		for (String key : this.getPlaceholderKeys()) {

			if (key.equalsIgnoreCase(id)) {

				return this.placeholders.get(key);
			}
		}

		return null;
	}

	/**
	 * Get all placeholders from this config
	 * 
	 * @return Copy of the placeholder map
	 */
	public final HashMap<String, String> copyPlaceholders() {

		// A shallow copy, so later reloads do not change it.
		return new HashMap<String, String>(this.placeholders);
	}

	/**
	 * Setup Placeholder from config
	 */
	public final void setup() {

		// Clearing first means ids removed from the file disappear on reload instead of lingering.
		this.reset();
		this.loadPlaceholders();
	}

	/**
	 * Reset Placeholders
	 */
	private final void reset() {

		this.placeholders.clear();
	}

	/**
	 * Load all Placeholder from config file
	 */
	private final void loadPlaceholders() {

		final CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();
		final PluginManager pluginManager = plugin.getPluginManager();
		final DataManager dataManager = pluginManager.getDataManager();

		final String path = dataManager.getPath(this.pathId);
		final File file = FileUtil.getFile(plugin, path);

		// Create file, if file doesn't exist
		if (!file.exists()) {

			FileUtil.saveResource(plugin, path);
		}

		final FileConfiguration fileConfig = FileUtil.getFileConfiguration(file);

		for (String key : fileConfig.getKeys(false)) {

			if (key.equalsIgnoreCase(this.section)) {

				final ConfigurationSection configMessage = fileConfig.getConfigurationSection(key);

				for (String placeholder : configMessage.getKeys(false)) {

					// Keys keep the case written in the file.
					this.placeholders.put(placeholder, configMessage.getString(placeholder));
				}
			}
		}
	}

}
