// Stand-in of the Bukkit API (no registry serves it): the kinds of potion effect, found by name.
package org.bukkit.potion;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PotionEffectType {

	private static final Map<String, PotionEffectType> byName = new LinkedHashMap<>();

	static {
		for (String name : new String[] { "SPEED", "SLOW", "FAST_DIGGING", "SLOW_DIGGING", "INCREASE_DAMAGE", "HEAL", "HARM", "JUMP",
				"CONFUSION", "REGENERATION", "DAMAGE_RESISTANCE", "FIRE_RESISTANCE", "WATER_BREATHING", "INVISIBILITY", "BLINDNESS",
				"NIGHT_VISION", "HUNGER", "WEAKNESS", "POISON", "WITHER", "HEALTH_BOOST", "ABSORPTION", "SATURATION" }) {
			byName.put(name, new PotionEffectType(name));
		}
	}

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The type of that name in any case, or null when there is none.
	 */
	public static PotionEffectType getByName(String name) {
		return byName.get(name.toUpperCase());
	}
}
