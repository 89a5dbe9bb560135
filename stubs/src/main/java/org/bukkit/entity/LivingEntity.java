// Stand-in of the Bukkit API (no registry serves it): an entity that lives and takes potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {

	// Each effect is kept with the server tick at which it ends in place of its duration.
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	public boolean addPotionEffect(PotionEffect effect) {
		int end = (int) Bukkit.getScheduler().getCurrentTick() + effect.getDuration();
		effects.put(effect.getType(), new PotionEffect(effect.getType(), end, effect.getAmplifier()));
		return true;
	}

	/**
	 * The effects that have not run out, each with the ticks it has left.
	 */
	public Collection<PotionEffect> getActivePotionEffects() {
		long now = Bukkit.getScheduler().getCurrentTick();
		List<PotionEffect> active = new ArrayList<>();
		for (PotionEffect effect : effects.values()) {
			if (effect.getDuration() > now) {
				active.add(new PotionEffect(effect.getType(), (int) (effect.getDuration() - now), effect.getAmplifier()));
			}
		}
		return active;
	}
}
