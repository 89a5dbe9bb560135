// Stand-in of the Bukkit API (no registry serves it): a task that schedules itself.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	public BukkitTask runTaskLater(JavaPlugin plugin, long delay) {
		return plugin.getServer().getScheduler().runTaskLater(plugin, this, delay);
	}
}
