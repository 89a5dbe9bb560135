// Stand-in of the Bukkit API (no registry serves it): a player known to the server, online or not.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

	UUID getUniqueId();

	boolean isOnline();

	/**
	 * The online player, or null while he is offline.
	 */
	Player getPlayer();
}
