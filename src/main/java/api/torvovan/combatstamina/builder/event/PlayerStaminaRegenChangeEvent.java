/*
 * Defines an event that carries a player's stamina regeneration as a BASE part and a BONUS part,
 * stored in a map. Listeners adjust the parts, and the effective rate is their sum. A missing or
 * null BASE uses the configured regeneration default, and a missing BONUS is 0.
 * setStaminaRegen(double) turns a desired total into a change to a single part, chosen by whether
 * an explicit base exists.
 */
package api.torvovan.combatstamina.builder.event;

import com.torvovan.combatstamina.config.StaminaSettings;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerStaminaRegenChangeEvent extends PlayerStaminaEvent {
	
	public static enum StaminaRegenModifierEnum {
		
		BASE,
		BONUS;
		
	}
	
	// ---------------
	// Start: Handlers
	// ---------------
	
	private static final HandlerList handlers = new HandlerList();
	
	// ---------------
	// End: Handlers
	// ---------------
	
	private final HashMap<StaminaRegenModifierEnum, Double> mapStaminaModifier;
	
	public PlayerStaminaRegenChangeEvent(Player player) {
		this(player, null);
	}
	
	/**
	 * Passing null stores a null BASE entry, and hasOriginalStaminaRegen treats that entry as
	 * absent.
	 */
	public PlayerStaminaRegenChangeEvent(Player player, Double staminaRegen) {
		super(player);
		
		this.mapStaminaModifier = new HashMap<StaminaRegenModifierEnum, Double>();
		
		this.mapStaminaModifier.put(StaminaRegenModifierEnum.BASE, staminaRegen);
	}
	
	/**
	 * For example, with no explicit base, a default of 2 and a bonus of 0.5, the total is 2.5.
	 */
	public final double getStaminaRegen() {
		
		double staminaRegen = 0;
		
		for (StaminaRegenModifierEnum type : StaminaRegenModifierEnum.values()) {
			
			staminaRegen += this.getOriginalStaminaRegen(type);
		}
		
		return staminaRegen;
	}
	
	public final double getOriginalStaminaRegen(StaminaRegenModifierEnum type) {
		
		// Only a present, non-null entry is used. BASE otherwise falls back to
		// StaminaSettings.getRegenDefault() and BONUS falls back to 0.
		return this.hasOriginalStaminaRegen(type)
				? this.mapStaminaModifier.get(type) : type.equals(StaminaRegenModifierEnum.BASE)
				? StaminaSettings.getRegenDefault() : 0;
	}
	
	/**
	 * A key mapped to null returns false, the same as a missing key.
	 */
	public final boolean hasOriginalStaminaRegen(StaminaRegenModifierEnum type) {
		
		return this.mapStaminaModifier.containsKey(type)
				? this.mapStaminaModifier.get(type) != null : false;
	}
	
	/**
	 * Writes to exactly one part. With an explicit base of 3, a bonus of 1 and a target of 5, the
	 * base becomes 4. With no explicit base and a default of 2, a target of 5 sets the bonus to 3
	 * and leaves the base null.
	 */
	public final void setStaminaRegen(double staminaRegen) {
		
		if (this.hasOriginalStaminaRegen(StaminaRegenModifierEnum.BASE)) {
			
			double staminaRegenBonus = this.getOriginalStaminaRegen(StaminaRegenModifierEnum.BONUS);
			double staminaRegenBase = staminaRegen - staminaRegenBonus;
			
			this.setStaminaRegen(StaminaRegenModifierEnum.BASE, staminaRegenBase);
		} else {
			
			double staminaRegenDefault = StaminaSettings.getRegenDefault();
			double staminaRegenBonus = staminaRegen - staminaRegenDefault;
			
			this.setStaminaRegen(StaminaRegenModifierEnum.BONUS, staminaRegenBonus);
		}
	}
	
	public final void setStaminaRegen(StaminaRegenModifierEnum type, double staminaRegen) {
		
		this.mapStaminaModifier.put(type, staminaRegen);
	}
	
	// -----
	// Start : HandlerList
	// -----
	
	@Override
	public HandlerList getHandlers() {
		
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		
		return handlers;
	}
	
	// ---
	// End : HandlerList
	// ---
	
}
