/*
 * Defines an event that carries a player's maximum stamina as two parts, BASE and BONUS, stored in
 * a map. Listeners change the parts, and the total is their sum. A missing or null BASE falls back
 * to the configured default, and a missing BONUS counts as 0. setMaxStamina(double) turns a
 * desired total into a change to a single part, chosen by whether an explicit base exists.
 */
package api.torvovan.combatstamina.builder.event;

import com.torvovan.combatstamina.config.StaminaSettings;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerStaminaMaxChangeEvent extends PlayerStaminaEvent {
	
	public static enum StaminaMaxModifierEnum {
		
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
	
	private final HashMap<StaminaMaxModifierEnum, Double> mapStaminaModifier;
	
	public PlayerStaminaMaxChangeEvent(Player player) {
		this(player, null);
	}
	
	/**
	 * A null base is still stored in the map. hasOriginalMaxStamina treats a null value as absent,
	 * so the configured default applies.
	 */
	public PlayerStaminaMaxChangeEvent(Player player, Double maxStamina) {
		super(player);
		
		this.mapStaminaModifier = new HashMap<StaminaMaxModifierEnum, Double>();
		
		this.mapStaminaModifier.put(StaminaMaxModifierEnum.BASE, maxStamina);
	}
	
	/**
	 * Sums the parts in enum order. For example, with no explicit base, a default of 20 and a
	 * bonus of 5, the total is 25.
	 */
	public final double getMaxStamina() {
		
		double maxStamina = 0;
		
		for (StaminaMaxModifierEnum type : StaminaMaxModifierEnum.values()) {
			
			maxStamina += this.getOriginalMaxStamina(type);
		}
		
		return maxStamina;
	}
	
	public final double getOriginalMaxStamina(StaminaMaxModifierEnum type) {
		
		// Returns the stored value when it is present and not null. Otherwise BASE falls back to
		// StaminaSettings.getMaxDefault() and BONUS falls back to 0.
		return this.hasOriginalMaxStamina(type)
				? this.mapStaminaModifier.get(type) : type.equals(StaminaMaxModifierEnum.BASE)
				? StaminaSettings.getMaxDefault() : 0;
	}
	
	/**
	 * True only when the key exists and its value is not null.
	 */
	public final boolean hasOriginalMaxStamina(StaminaMaxModifierEnum type) {
		
		return this.mapStaminaModifier.containsKey(type)
				? this.mapStaminaModifier.get(type) != null : false;
	}
	
	/**
	 * Keeps the current bonus and adjusts only one part. With an explicit base of 25, a bonus of 5
	 * and a target of 40, the base becomes 35. With no explicit base and a default of 20, a target
	 * of 30 sets the bonus to 10 and leaves the base unset.
	 */
	public final void setMaxStamina(double maxStamina) {
		
		double maxStaminaDefault = StaminaSettings.getMaxDefault();
		
		if (this.hasOriginalMaxStamina(StaminaMaxModifierEnum.BASE)) {
			
			double maxStaminaBonus = this.getOriginalMaxStamina(StaminaMaxModifierEnum.BONUS);
			double maxStaminaBase = maxStamina - maxStaminaBonus;
			
			this.setMaxStamina(StaminaMaxModifierEnum.BASE, maxStaminaBase);
		} else {
			
			double maxStaminaBonus = maxStamina - maxStaminaDefault;
			
			this.setMaxStamina(StaminaMaxModifierEnum.BONUS, maxStaminaBonus);
		}
	}
	
	public final void setMaxStamina(StaminaMaxModifierEnum type, double maxStamina) {
		
		this.mapStaminaModifier.put(type, maxStamina);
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
