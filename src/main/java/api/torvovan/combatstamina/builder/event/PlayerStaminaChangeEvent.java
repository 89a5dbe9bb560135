/*
 * Defines a Bukkit player event that carries a source-cancelled flag, which listeners set with
 * setSourceCancelled and callers read back with isSourceCancelled. The class keeps its own static
 * HandlerList.
 */
package api.torvovan.combatstamina.builder.event;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerStaminaChangeEvent extends PlayerStaminaEvent {
	
	// ---------------
	// Start: Handlers
	// ---------------
	
	private static final HandlerList handlers = new HandlerList();
	
	// ---------------
	// End: Handlers
	// ---------------
	
	private boolean cancelSource = false;
	
	public PlayerStaminaChangeEvent(Player player) {
		super(player);
	}
	
	public final boolean isSourceCancelled() {
		
		return this.cancelSource;
	}
	
	public final void setSourceCancelled(boolean cancelSource) {
		
		this.cancelSource = cancelSource;
	}
	
	// -----
	// Start : HandlerList
	// -----
	
	@Override
	public HandlerList getHandlers() {
		
		return handlers;
	}
	
	/**
	 * Bukkit finds this static method by reflection when it registers listeners. It must return
	 * the same list as getHandlers so that registration and dispatch share one list.
	 */
	public static HandlerList getHandlerList() {
		
		return handlers;
	}
	
	// ---
	// End : HandlerList
	// ---
	
}
