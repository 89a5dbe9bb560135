// Stand-in of the Bukkit API (no registry serves it): anything in the world, such as a mob or an arrow.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

	private final Location location = new Location(0, 64, 0);

	public Location getLocation() {
		return location;
	}
}
