/*
 * Plain stand-in of the PlaceholderAPI plug-in (served by no registry here): plug-ins hook an
 * identifier, and setPlaceholders fills each %<identifier>_<id>% of a text for a player.
 */
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIPlugin extends JavaPlugin {

	private static final Map<String, EZPlaceholderHook> hooks = new HashMap<>();
	private static final Pattern placeholder = Pattern.compile("%([^%_]+)_([^%]+)%");

	public static boolean registerPlaceholderHook(String identifier, EZPlaceholderHook hook) {
		hooks.put(identifier.toLowerCase(), hook);
		return true;
	}

	/**
	 * A placeholder whose hook is missing or answers null stays as it is.
	 */
	public static String setPlaceholders(Player player, String text) {
		Matcher matcher = placeholder.matcher(text);
		StringBuilder result = new StringBuilder();
		while (matcher.find()) {
			EZPlaceholderHook hook = hooks.get(matcher.group(1).toLowerCase());
			String value = hook != null ? hook.onPlaceholderRequest(player, matcher.group(2)) : null;
			matcher.appendReplacement(result, Matcher.quoteReplacement(value != null ? value : matcher.group()));
		}
		return matcher.appendTail(result).toString();
	}
}
