/*
 * Defines a stamina-restoration event that carries an amount and a restoration type. Listeners may
 * change the amount through setRestore. The nested enum resolves text aliases to a type, with
 * CUSTOM as the fallback for unmatched text. The class keeps its own HandlerList, separate from
 * the parent event's list.
 */
package api.torvovan.combatstamina.builder.event;

import core.praya.agarthalib.utility.MathUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerStaminaRestoreEvent extends PlayerStaminaChangeEvent {
	
	public static enum StaminaRestoreTypeEnum {
		
		REGENERATION(Arrays.asList(new String[] {"Regen", "Regeneration"})),
		FOOD(Arrays.asList(new String[] {"Food", "Feed", "Eat", "Drink"})),
		CUSTOM;
		
		private final List<String> aliases;
		
		/**
		 * Only CUSTOM uses this constructor, which gives it an empty alias list, so it is reached
		 * only as the fallback.
		 */
		private StaminaRestoreTypeEnum() {
			this.aliases = new ArrayList<String>();
		}
		
		private StaminaRestoreTypeEnum(List<String> aliases) {
			this.aliases = aliases;
		}
		
		public final List<String> getAliases() {
			
			return this.aliases;
		}
		
		/**
		 * Case-insensitive search in declaration order. For example, "eat" or "DRINK" gives FOOD,
		 * "regen" gives REGENERATION, and null or unknown text gives CUSTOM.
		 */
		public static final StaminaRestoreTypeEnum getStaminaRestoreType(String aliases) {
			
			for (StaminaRestoreTypeEnum staminaRestoreType : StaminaRestoreTypeEnum.values()) {
				
				for (String key : staminaRestoreType.getAliases()) {
					
					if (key.equalsIgnoreCase(aliases)) {
						
						return staminaRestoreType;
					}
				}
			}
			
			return StaminaRestoreTypeEnum.CUSTOM;
		}
	}
	
	// ---------------
	// Start: Handlers
	// ---------------
	
	private static final HandlerList handlers = new HandlerList();
	
	// ---------------
	// End: Handlers
	// ---------------
	
	private final StaminaRestoreTypeEnum type;
	/**
	 * Left mutable so that listeners can change the amount restored.
	 */
	private double restore;
	
	public PlayerStaminaRestoreEvent(Player player, double restore, StaminaRestoreTypeEnum type) {
		super(player);
		this.type = type;
		this.restore = restore;
	}
	
	public final StaminaRestoreTypeEnum getType() {
		
		return this.type;
	}
	
	public final double getRestore() {
		
		return this.restore;
	}
	
	public final void setRestore(double restore) {
		
		// The value itself is passed as the upper bound, so the call only applies the zero floor
		// and puts no upper cap on the amount.
		this.restore = MathUtil.limitDouble(restore, 0, restore);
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
