// Plain stand-in of the MVdWPlaceholderAPI plug-in (served by no registry here): one placeholder to fill.
package be.maximvdw.placeholderapi;

import org.bukkit.entity.Player;

public class PlaceholderReplaceEvent {

	private final Player player;
	private final String placeholder;

	public PlaceholderReplaceEvent(Player player, String placeholder) {
		this.player = player;
		this.placeholder = placeholder;
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * The placeholder as written, without its braces.
	 */
	public String getPlaceholder() {
		return placeholder;
	}
}
