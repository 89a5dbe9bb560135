package com.torvovan.combatstamina.manager.plugin;

/**
 * Creates the plugin's managers, each once, when initialize() runs.
 */
public class PluginManager {

	private DataManager dataManager;
	private ConfigManager configManager;
	private PlaceholderManager placeholderManager;
	private Lang languageManager;
	private CommandManager commandManager;
	private RegisterManager registerManager;
	private UpdateManager updateManager;

	/**
	 * The data manager comes first, since the placeholder and language files are read through
	 * its paths as soon as their managers are created.
	 */
	public final void initialize() {

		this.dataManager = new DataManager();
		this.configManager = new ConfigManager();
		this.placeholderManager = new PlaceholderManager();
		this.languageManager = new Lang();
		this.commandManager = new CommandManager();
		this.registerManager = new RegisterManager();
		this.updateManager = new UpdateManager();
	}

	public final DataManager getDataManager() {
		return dataManager;
	}

	public final ConfigManager getConfigManager() {
		return configManager;
	}

	public final PlaceholderManager getPlaceholderManager() {
		return placeholderManager;
	}

	public final Lang getLanguageManager() {
		return languageManager;
	}

	public final CommandManager getCommandManager() {
		return commandManager;
	}

	public final RegisterManager getRegisterManager() {
		return registerManager;
	}

	public final UpdateManager getUpdateManager() {
		return updateManager;
	}
}
