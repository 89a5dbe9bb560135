// Stand-in of the Bukkit API (no registry serves it): a class whose @EventHandler methods handle events.
package org.bukkit.event;

public interface Listener {
}
