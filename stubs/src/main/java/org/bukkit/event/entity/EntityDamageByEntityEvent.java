// Stand-in of the Bukkit API (no registry serves it): an entity, or its projectile, hurts another one.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Holds no damaged entity or damage cause, unlike Bukkit's event, which carries both along with
 * the damager.
 */
public class EntityDamageByEntityEvent extends Event implements Cancellable {

	private static final HandlerList handlers = new HandlerList();

	private final Entity damager;
	private double damage;
	private boolean cancelled;

	public EntityDamageByEntityEvent(Entity damager, double damage) {
		this.damager = damager;
		this.damage = damage;
	}

	public Entity getDamager() {
		return damager;
	}

	public double getDamage() {
		return damage;
	}

	public void setDamage(double damage) {
		this.damage = damage;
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
