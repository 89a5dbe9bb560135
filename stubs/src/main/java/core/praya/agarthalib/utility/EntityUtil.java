// Replacement of the utility library core.praya.agarthalib (the maker's, served by no registry here),
// written from this plug-in's calls.
package core.praya.agarthalib.utility;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class EntityUtil {

	public static boolean isPlayer(Entity entity) {
		return entity instanceof Player;
	}

	public static Player parsePlayer(Entity entity) {
		return (Player) entity;
	}
}
