/*
 * Stand-in of the Bukkit server (no registry serves Bukkit, and no real server can be had here): it
 * holds the players, the plug-ins under <root>/plugins, the scheduler and the console sender of one
 * running server. host.Console drives it from console lines.
 */
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final File root;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager(this);
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, Player> players = new LinkedHashMap<>();

	/**
	 * Starts with no plug-in, no player and no listener left from an earlier server in this JVM.
	 */
	public Server(File root) {
		this.root = root;
		HandlerList.unregisterAll();
		Bukkit.setServer(this);
	}

	public File getWorldContainer() {
		return root;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public Collection<Player> getOnlinePlayers() {
		List<Player> online = new ArrayList<>();
		for (Player player : players.values()) {
			if (player.isOnline()) {
				online.add(player);
			}
		}
		return online;
	}

	public Player getPlayerExact(String name) {
		Player player = players.get(name.toLowerCase());
		return player != null && player.isOnline() ? player : null;
	}

	/**
	 * Any player who has joined since the server started, online or not; null for others.
	 */
	public OfflinePlayer getOfflinePlayer(UUID id) {
		for (Player player : players.values()) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}

	public Player getPlayer(UUID id) {
		OfflinePlayer player = getOfflinePlayer(id);
		return player != null ? player.getPlayer() : null;
	}

	/**
	 * A player logs in: he is online from now on, then PlayerJoinEvent is fired.
	 */
	public Player join(String name) {
		Player player = players.computeIfAbsent(name.toLowerCase(), key -> new Player(name));
		player.setOnline(true);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/**
	 * PlayerQuitEvent is fired while the player is still online, then he goes offline.
	 */
	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		player.setOnline(false);
	}

	public PluginCommand getPluginCommand(String name) {
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = plugin.getCommand(name);
			if (command != null) {
				return command;
			}
		}
		return null;
	}

	/**
	 * Runs "label arg1 arg2 ..." as the sender; false when no plug-in declares that command.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
