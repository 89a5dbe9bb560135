/*
 * Plain stand-in of the MVdWPlaceholderAPI plug-in (served by no registry here): plug-ins register
 * placeholders, those ending in _* as wildcards, and replacePlaceholders fills each {<placeholder>}
 * of a text for a player.
 */
package be.maximvdw.placeholderapi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPI extends JavaPlugin {

	private static final Map<String, PlaceholderReplacer> replacers = new LinkedHashMap<>();
	private static final Pattern placeholder = Pattern.compile("\\{([^{}]+)\\}");

	public static boolean registerPlaceholder(JavaPlugin plugin, String placeholder, PlaceholderReplacer replacer) {
		replacers.put(placeholder.toLowerCase(), replacer);
		return true;
	}

	/**
	 * A placeholder that nothing registered, or whose replacer answers null, stays as it is.
	 */
	public static String replacePlaceholders(Player player, String text) {
		Matcher matcher = placeholder.matcher(text);
		StringBuilder result = new StringBuilder();
		while (matcher.find()) {
			PlaceholderReplacer replacer = replacerOf(matcher.group(1).toLowerCase());
			String value = replacer != null ? replacer.onPlaceholderReplace(new PlaceholderReplaceEvent(player, matcher.group(1))) : null;
			matcher.appendReplacement(result, Matcher.quoteReplacement(value != null ? value : matcher.group()));
		}
		return matcher.appendTail(result).toString();
	}

	private static PlaceholderReplacer replacerOf(String name) {
		for (Map.Entry<String, PlaceholderReplacer> entry : replacers.entrySet()) {
			String key = entry.getKey();
			if (key.equals(name) || key.endsWith("*") && name.startsWith(key.substring(0, key.length() - 1))) {
				return entry.getValue();
			}
		}
		return null;
	}
}
