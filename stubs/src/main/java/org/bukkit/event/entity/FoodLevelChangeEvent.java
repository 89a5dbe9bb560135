// Stand-in of the Bukkit API (no registry serves it): a human's food level is about to change.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class FoodLevelChangeEvent extends Event implements Cancellable {

	private static final HandlerList handlers = new HandlerList();

	private final HumanEntity entity;
	private final int foodLevel;
	private boolean cancelled;

	public FoodLevelChangeEvent(HumanEntity entity, int foodLevel) {
		this.entity = entity;
		this.foodLevel = foodLevel;
	}

	public HumanEntity getEntity() {
		return entity;
	}

	/**
	 * The level the food is to change to.
	 */
	public int getFoodLevel() {
		return foodLevel;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
