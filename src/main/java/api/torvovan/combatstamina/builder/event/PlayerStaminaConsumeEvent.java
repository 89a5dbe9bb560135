/*
 * Defines a stamina-consumption event that carries an amount and a consumption type. Listeners may
 * change the amount through setConsume. The nested enum maps text aliases to types, and any
 * unmatched text falls back to CUSTOM. The class keeps its own HandlerList, separate from the
 * parent event's list.
 */
package api.torvovan.combatstamina.builder.event;

import core.praya.agarthalib.utility.MathUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerStaminaConsumeEvent extends PlayerStaminaChangeEvent {
	
	public static enum StaminaConsumeTypeEnum {
		
		RUN(Arrays.asList(new String[] {"Run", "Running"})),
		TOOLS(Arrays.asList(new String[] {"Tool", "Tools"})),
		COMBAT(Arrays.asList(new String[] {"Combat"})),
		CUSTOM;
		
		private final List<String> aliases;
		
		/**
		 * CUSTOM takes this constructor, so its alias list is empty and the lookup below can never
		 * match it by name.
		 */
		private StaminaConsumeTypeEnum() {
			this.aliases = new ArrayList<String>();
		}
		
		private StaminaConsumeTypeEnum(List<String> aliases) {
			this.aliases = aliases;
		}
		
		public final List<String> getAliases() {
			
			return this.aliases;
		}
		
		/**
		 * Walks the constants in declaration order and compares each alias case-insensitively, so
		 * "running" gives RUN and "tool" gives TOOLS. Text that matches no alias, including null,
		 * returns CUSTOM.
		 */
		public static final StaminaConsumeTypeEnum getStaminaConsumeType(String aliases) {
			
			for (StaminaConsumeTypeEnum staminaConsumeType : StaminaConsumeTypeEnum.values()) {
				
				for (String key : staminaConsumeType.getAliases()) {
					
					if (key.equalsIgnoreCase(aliases)) {
						
						return staminaConsumeType;
					}
				}
			}
			
			return StaminaConsumeTypeEnum.CUSTOM;
		}
	}
	
	// ---------------
	// Start: Handlers
	// ---------------
	
	private static final HandlerList handlers = new HandlerList();
	
	// ---------------
	// End: Handlers
	// ---------------
	
	private final StaminaConsumeTypeEnum type;
	/**
	 * Not final so that listeners can change the amount after the event is created.
	 */
	private double consume;
	
	public PlayerStaminaConsumeEvent(Player player, double consume, StaminaConsumeTypeEnum type) {
		super(player);
		this.type = type;
		this.consume = consume;
	}
	
	public final StaminaConsumeTypeEnum getType() {
		
		return this.type;
	}
	
	public final double getConsume() {
		
		return this.consume;
	}
	
	public final void setConsume(double consume) {
		
		// Uses 0 as the lower bound and the value itself as the upper bound. Only the zero floor
		// restricts the amount, and no upper cap is applied.
		this.consume = MathUtil.limitDouble(consume, 0, consume);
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
