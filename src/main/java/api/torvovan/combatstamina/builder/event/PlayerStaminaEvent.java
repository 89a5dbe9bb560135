package api.torvovan.combatstamina.builder.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

/**
 * Base of the stamina events: an event about one player that a listener can cancel.
 */
public abstract class PlayerStaminaEvent extends PlayerEvent implements Cancellable {
	
	private boolean cancelled = false;
	
	public PlayerStaminaEvent(Player player) {
		super(player);
	}
	
	@Override
	public boolean isCancelled() {
		
		return this.cancelled;
	}
	
	@Override
	public void setCancelled(boolean cancel) {
		
		this.cancelled = cancel;
	}
	
}
