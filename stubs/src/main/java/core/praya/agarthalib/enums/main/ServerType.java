// Replacement of the utility library core.praya.agarthalib (the maker's, served by no registry here),
// written from this plug-in's calls: the kind of server, told by the classes it has.
package core.praya.agarthalib.enums.main;

public enum ServerType {

	BUKKIT, SPIGOT, PAPER;

	public static ServerType getServerType() {
		return hasClass("com.destroystokyo.paper.PaperConfig") ? PAPER : hasClass("org.spigotmc.SpigotConfig") ? SPIGOT : BUKKIT;
	}

	private static boolean hasClass(String name) {
		try {
			Class.forName(name);
			return true;
		} catch (ClassNotFoundException exception) {
			return false;
		}
	}
}
