// Stand-in of the Bukkit API (no registry serves it): a task the scheduler runs once or on a period.
package org.bukkit.scheduler;

public class BukkitTask {

	final Runnable runnable;
	final long period;
	long nextRun;
	private boolean cancelled;

	BukkitTask(Runnable runnable, long nextRun, long period) {
		this.runnable = runnable;
		this.nextRun = nextRun;
		this.period = period;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void cancel() {
		cancelled = true;
	}
}
