/*
 * Stand-in of the Bukkit API (no registry serves it): loads plug-ins from their plugin.yml, enables
 * them, keeps the permission defaults they declare and passes events to the listeners.
 */
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Server server;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, String> permissionDefaults = new HashMap<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	/**
	 * Reads plugin.yml from the jar (or classes folder) and creates its main class. Classes the
	 * server already has come from the server, so the plug-in runs against the same API.
	 */
	public JavaPlugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		YamlConfiguration description;
		try (Reader reader = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
			description = YamlConfiguration.loadConfiguration(reader);
		}
		// Plug-ins see each other's classes on a real server; here they are found through the
		// thread's context class loader.
		Thread.currentThread().setContextClassLoader(loader);
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
		return addPlugin(plugin, description, loader);
	}

	/**
	 * Takes a plug-in with its description; the loader is null for a plug-in without a jar.
	 */
	public JavaPlugin addPlugin(JavaPlugin plugin, ConfigurationSection description, URLClassLoader loader) {
		plugin.init(server, description, loader);
		ConfigurationSection permissions = description.getConfigurationSection("permissions");
		if (permissions != null) {
			for (String node : permissions.getKeys(false)) {
				ConfigurationSection permission = permissions.getConfigurationSection(node);
				String byDefault = permission != null ? permission.getString("default") : null;
				permissionDefaults.put(node.toLowerCase(), byDefault != null ? byDefault : "op");
			}
		}
		plugins.add(plugin);
		return plugin;
	}

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(true);
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(false);
	}

	public boolean isPluginEnabled(String name) {
		for (JavaPlugin plugin : plugins) {
			if (plugin.getName().equalsIgnoreCase(name) && plugin.isEnabled()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The default a plug-in declared for the node; undeclared nodes default to op.
	 */
	public String getPermissionDefault(String node) {
		return permissionDefaults.getOrDefault(node.toLowerCase(), "op");
	}

	/**
	 * Each @EventHandler method is added to the handler list of the event class it takes.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler eventHandler = method.getAnnotation(EventHandler.class);
			if (eventHandler != null && method.getParameterCount() == 1) {
				handlerListOf(method.getParameterTypes()[0]).register(listener, method, eventHandler.priority());
			}
		}
	}

	private static HandlerList handlerListOf(Class<?> eventClass) {
		try {
			return (HandlerList) eventClass.getDeclaredMethod("getHandlerList").invoke(null);
		} catch (NoSuchMethodException exception) {
			return handlerListOf(eventClass.getSuperclass());
		} catch (ReflectiveOperationException exception) {
			throw new IllegalStateException(exception);
		}
	}

	public void callEvent(Event event) {
		event.getHandlers().call(event);
	}
}
