/*
 * Stand-in of the Bukkit API (no registry serves it): a plug-in of the stand-in server, with the
 * name, version and commands of its plugin.yml, its data folder plugins/<name> under the server's
 * folder, and the resources of its own jar.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;

public class JavaPlugin {

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Logger logger = Logger.getAnonymousLogger();
	private Server server;
	private String name, version;
	private URLClassLoader loader;
	private File dataFolder;
	private boolean enabled;

	public final void init(Server server, ConfigurationSection description, URLClassLoader loader) {
		this.server = server;
		this.name = description.getString("name");
		this.version = description.getString("version");
		this.loader = loader;
		this.dataFolder = new File(server.getWorldContainer(), "plugins" + File.separator + name);
		ConfigurationSection commandSection = description.getConfigurationSection("commands");
		if (commandSection != null) {
			for (String command : commandSection.getKeys(false)) {
				commands.put(command.toLowerCase(), new PluginCommand());
			}
		}
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {

			@Override
			public void publish(LogRecord record) {
				System.out.println("[" + name + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final String getName() {
		return name;
	}

	public final Server getServer() {
		return server;
	}

	public final Logger getLogger() {
		return logger;
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			logger.info((enabled ? "Enabling " : "Disabling ") + name + " v" + version);
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	/**
	 * The command of that name, in any case, if plugin.yml declares it; else null.
	 */
	public final PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * A file of the plug-in's own jar, or null.
	 */
	public final InputStream getResource(String path) {
		URL url = loader != null ? loader.findResource(path.replace(File.separatorChar, '/')) : null;
		try {
			return url != null ? url.openStream() : null;
		} catch (IOException exception) {
			return null;
		}
	}

	/**
	 * Copies a file of the jar into the data folder, unless it is there and replace is false.
	 */
	public void saveResource(String path, boolean replace) {
		File file = new File(dataFolder, path);
		if (!file.exists() || replace) {
			file.getParentFile().mkdirs();
			try (InputStream in = getResource(path)) {
				if (in == null) {
					throw new IllegalArgumentException("The jar holds no " + path);
				}
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException exception) {
				throw new UncheckedIOException(exception);
			}
		}
	}
}
