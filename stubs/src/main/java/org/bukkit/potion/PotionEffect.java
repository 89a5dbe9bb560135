// Stand-in of the Bukkit API (no registry serves it): an effect of a type for a number of ticks.
package org.bukkit.potion;

import org.bukkit.entity.LivingEntity;

public class PotionEffect {

	private final PotionEffectType type;
	private final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	public int getDuration() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}

	public boolean apply(LivingEntity entity) {
		return entity.addPotionEffect(this);
	}

	@Override
	public String toString() {
		return type.getName() + " " + amplifier + " (" + duration + " ticks)";
	}
}
