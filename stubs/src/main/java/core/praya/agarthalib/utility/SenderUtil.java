// Replacement of the utility library core.praya.agarthalib (the maker's, served by no registry here),
// written from this plug-in's calls.
package core.praya.agarthalib.utility;

import core.praya.agarthalib.bridge.main.MainBridge;
import core.praya.agarthalib.enums.branch.SoundEnum;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SenderUtil {

	/**
	 * Plays the sound to a player; the console hears nothing.
	 */
	public static void playSound(CommandSender sender, SoundEnum sound) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			MainBridge.getBridgeSound().playSound(player, player.getLocation(), sound, 1F, 1F);
		}
	}
}
