// Stand-in of the Bukkit API (no registry serves it): a command, handed to its executor and completer.
package org.bukkit.command;

public class Command {
}
