// Stand-in of the Bukkit API (no registry serves it): handlers run from LOWEST to MONITOR.
package org.bukkit.event;

public enum EventPriority {

	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR;
}
