// Replacement of the utility library core.praya.agarthalib (the maker's, served by no registry here),
// written from this plug-in's calls: players of the running server.
package core.praya.agarthalib.utility;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerUtil {

	public static Collection<Player> getOnlinePlayers() {
		return Bukkit.getOnlinePlayers();
	}

	/**
	 * The player with that UUID while he is online, else null.
	 */
	@Deprecated
	public static Player getOnlinePlayer(UUID id) {
		return Bukkit.getPlayer(id);
	}

	public static OfflinePlayer getPlayer(UUID id) {
		return Bukkit.getOfflinePlayer(id);
	}

	public static boolean isPlayer(Entity entity) {
		return entity instanceof Player;
	}

	public static Player parse(Entity entity) {
		return (Player) entity;
	}
}
