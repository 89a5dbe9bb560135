/*
 * Stand-in of the Bukkit API (no registry serves it): the scheduler of the stand-in server. Time
 * passes only through tick(), one server tick a call.
 */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<BukkitTask> tasks = new ArrayList<>();
	private long currentTick;

	public long getCurrentTick() {
		return currentTick;
	}

	public BukkitTask runTaskLater(JavaPlugin plugin, Runnable runnable, long delay) {
		return schedule(runnable, delay, 0);
	}

	/**
	 * A period below 1 runs the task every tick, as a real server does.
	 */
	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		return schedule(runnable, delay, Math.max(period, 1));
	}

	private BukkitTask schedule(Runnable runnable, long delay, long period) {
		BukkitTask task = new BukkitTask(runnable, currentTick + Math.max(delay, 0), period);
		tasks.add(task);
		return task;
	}

	/**
	 * Runs each task that is due, in the order they were scheduled. A task scheduled during this
	 * tick runs on a later one at the earliest; one cancelled during it no longer runs.
	 */
	public void tick() {
		currentTick++;
		for (BukkitTask task : new ArrayList<>(tasks)) {
			if (task.isCancelled()) {
				tasks.remove(task);
			} else if (task.nextRun <= currentTick) {
				if (task.period > 0) {
					task.nextRun = currentTick + task.period;
				} else {
					tasks.remove(task);
				}
				try {
					task.runnable.run();
				} catch (RuntimeException exception) {
					exception.printStackTrace();
				}
			}
		}
	}
}
