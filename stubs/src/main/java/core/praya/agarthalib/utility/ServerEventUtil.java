// Replacement of the utility library core.praya.agarthalib (the maker's, served by no registry here),
// written from this plug-in's calls: listeners and events of the running server.
package core.praya.agarthalib.utility;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public class ServerEventUtil {

	/**
	 * Registers the listener on behalf of whoever calls.
	 */
	public static void registerEvent(Listener listener) {
		Bukkit.getPluginManager().registerEvents(listener, null);
	}

	public static void callEvent(Event event) {
		Bukkit.getPluginManager().callEvent(event);
	}
}
