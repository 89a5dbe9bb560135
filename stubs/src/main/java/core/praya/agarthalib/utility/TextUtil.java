// Replacement of the utility library core.praya.agarthalib (the maker's, served by no registry here),
// written from this plug-in's calls.
package core.praya.agarthalib.utility;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

	/**
	 * length symbols: the filled share (fraction x length, rounded) in the fill colour, then the
	 * rest in the empty colour.
	 */
	public static String getBar(String symbol, int length, double fraction, String fill, String empty) {
		int filled = (int) Math.round(fraction * length);
		return fill + symbol.repeat(filled) + empty + symbol.repeat(length - filled);
	}

	/**
	 * Each {Key} of the map replaced by its value, keys matched in any case.
	 */
	public static String placeholder(Map<String, String> map, String text) {
		if (text != null) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				text = text.replaceAll("(?i)" + Pattern.quote("{" + entry.getKey() + "}"), Matcher.quoteReplacement(entry.getValue()));
			}
		}
		return text;
	}

	/**
	 * & colour and format codes turned into the ones the game shows.
	 */
	public static String colorful(String text) {
		return text != null ? text.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1") : null;
	}
}
