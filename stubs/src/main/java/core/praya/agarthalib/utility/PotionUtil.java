// Replacement of the utility library core.praya.agarthalib (the maker's, served by no registry here),
// written from this plug-in's calls.
package core.praya.agarthalib.utility;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PotionUtil {

	/**
	 * The type of that name, or null when there is none.
	 */
	public static PotionEffectType getPotionEffectType(String name) {
		return PotionEffectType.getByName(name);
	}

	/**
	 * Grade 1 is the first strength, amplifier 0.
	 */
	public static PotionEffect createPotion(PotionEffectType type, int duration, int grade) {
		return new PotionEffect(type, duration, Math.max(grade - 1, 0));
	}
}
