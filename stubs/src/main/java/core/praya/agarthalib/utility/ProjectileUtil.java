// Replacement of the utility library core.praya.agarthalib (the maker's, served by no registry here),
// written from this plug-in's calls.
package core.praya.agarthalib.utility;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;

public class ProjectileUtil {

	public static boolean isProjectile(Entity entity) {
		return entity instanceof Projectile;
	}

	public static Projectile parseProjectile(Entity entity) {
		return (Projectile) entity;
	}
}
