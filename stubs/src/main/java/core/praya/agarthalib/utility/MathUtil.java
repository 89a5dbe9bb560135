// Replacement of the utility library core.praya.agarthalib (the maker's, served by no registry here),
// written from this plug-in's calls.
package core.praya.agarthalib.utility;

public class MathUtil {

	/**
	 * The value kept between min and max; where min is above max, min wins.
	 */
	public static double limitDouble(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}

	public static int limitInteger(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	public static double roundNumber(double value, int places) {
		double scale = Math.pow(10, places);
		return Math.round(value * scale) / scale;
	}

	public static boolean isNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException | NullPointerException exception) {
			return false;
		}
	}

	/**
	 * The whole part of a number that isNumber accepts.
	 */
	public static int parseInteger(String text) {
		return (int) Double.parseDouble(text);
	}

	public static long convertTickToMilis(int ticks) {
		return ticks * 50L;
	}
}
