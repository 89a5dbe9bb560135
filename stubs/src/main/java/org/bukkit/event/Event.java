// Stand-in of the Bukkit API (no registry serves it): something that happened, for listeners to handle.
package org.bukkit.event;

public abstract class Event {

	/**
	 * The handlers of this event's class; each class also has a static getHandlerList().
	 */
	public abstract HandlerList getHandlers();
}
