/*
 * Stand-in of the Bukkit API (no registry serves it): a player of an offline-mode server. What he
 * is sent, messages, action bar and sounds, is printed to standard output as "[<name>] ...".
 */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.projectiles.ProjectileSource;

public class Player extends HumanEntity implements OfflinePlayer, CommandSender, ProjectileSource {

	private final String name;
	private final UUID uniqueId;
	private boolean online, op, sprinting;
	private int level;
	private float exp;

	/**
	 * The UUID is derived from the name, as an offline-mode server derives it.
	 */
	public Player(String name) {
		this.name = name;
		this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uniqueId;
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	@Override
	public Player getPlayer() {
		return online ? this : null;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * A node holds by its default in plugin.yml: true, false, op or not op; undeclared nodes are
	 * held by operators.
	 */
	@Override
	public boolean hasPermission(String permission) {
		String byDefault = Bukkit.getPluginManager().getPermissionDefault(permission).toLowerCase().replace(" ", "");
		return byDefault.equals("true") || byDefault.equals(op ? "op" : "notop");
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void sendActionBar(String message) {
		System.out.println("[" + name + "] [action bar] " + message);
	}

	public void playSound(Location location, String sound, float volume, float pitch) {
		System.out.println("[" + name + "] [sound] " + sound + " at " + location);
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}
}
