// Stand-in of the Bukkit API (no registry serves it): an event whose action a listener can stop.
package org.bukkit.event;

public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}
