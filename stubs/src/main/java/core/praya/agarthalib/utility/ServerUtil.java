// Replacement of the utility library core.praya.agarthalib (the maker's, served by no registry here),
// written from this plug-in's calls.
package core.praya.agarthalib.utility;

import org.bukkit.plugin.java.JavaPlugin;

public class ServerUtil {

	public static boolean isEnable(JavaPlugin plugin) {
		return plugin.isEnabled();
	}
}
