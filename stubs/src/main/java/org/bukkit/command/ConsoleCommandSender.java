// Stand-in of the Bukkit API (no registry serves it): the server console, which holds every permission.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {

	@Override
	public void sendMessage(String message) {
		System.out.println("[CONSOLE] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}
}
