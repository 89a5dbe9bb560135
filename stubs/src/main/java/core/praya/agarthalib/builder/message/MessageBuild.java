// Replacement of the utility library core.praya.agarthalib (the maker's, served by no registry here),
// written from this plug-in's calls: a text to send, its & colour codes applied.
package core.praya.agarthalib.builder.message;

import core.praya.agarthalib.utility.TextUtil;

import org.bukkit.command.CommandSender;

public class MessageBuild {

	private final String message;

	public MessageBuild(String message) {
		this.message = message;
	}

	public void sendMessage(CommandSender sender) {
		sender.sendMessage(TextUtil.colorful(message));
	}
}
