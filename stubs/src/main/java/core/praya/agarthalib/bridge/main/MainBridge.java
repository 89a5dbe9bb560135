// Replacement of the utility library core.praya.agarthalib (the maker's, served by no registry here),
// written from this plug-in's calls: sends a player his action bar and his sounds.
package core.praya.agarthalib.bridge.main;

import core.praya.agarthalib.enums.branch.SoundEnum;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class MainBridge {

	private static final BridgeMessage bridgeMessage = new BridgeMessage();
	private static final BridgeSound bridgeSound = new BridgeSound();

	public static BridgeMessage getBridgeMessage() {
		return bridgeMessage;
	}

	public static BridgeSound getBridgeSound() {
		return bridgeSound;
	}

	public static class BridgeMessage {

		/**
		 * Shows the message in the player's action bar; the id and priority name the sender.
		 */
		public void sendProtectedActionbar(Player player, String message, String id, int priority) {
			player.sendActionBar(message);
		}
	}

	public static class BridgeSound {

		public void playSound(Player player, Location location, SoundEnum sound, float volume, float pitch) {
			player.playSound(location, sound.name(), volume, pitch);
		}
	}
}
