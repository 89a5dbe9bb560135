// Plain stand-in of the PlaceholderAPI plug-in (served by no registry here): a plug-in's placeholders.
package me.clip.placeholderapi.external;

import me.clip.placeholderapi.PlaceholderAPIPlugin;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class EZPlaceholderHook {

	private final String identifier;

	public EZPlaceholderHook(JavaPlugin plugin, String identifier) {
		this.identifier = identifier;
	}

	public boolean hook() {
		return PlaceholderAPIPlugin.registerPlaceholderHook(identifier, this);
	}

	/**
	 * The value of %<identifier>_<id>%, given the id alone; null when unknown.
	 */
	public abstract String onPlaceholderRequest(Player player, String identifier);
}
