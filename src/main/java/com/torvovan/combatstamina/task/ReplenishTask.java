/*
 * Keeps one repeating Bukkit task that runs a StaminaRefreshTask. The task is scheduled as soon as
 * the object is constructed and is replaced through stop().
 */
package com.torvovan.combatstamina.task;

import com.torvovan.combatstamina.config.StaminaSettings;
import com.torvovan.combatstamina.feature.task.StaminaRefreshTask;
import com.torvovan.combatstamina.main.CombatStaminaPlugin;

import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class ReplenishTask {

    private BukkitTask task;

    protected ReplenishTask() {

        // task is still null here, so getTask creates and schedules the timer at once.
        this.task = this.getTask();
    }

    // Cancels the running task and schedules a fresh one
    public final void stop() {

        if (task != null) {

            task.cancel();
        }

        this.task = this.createTask();
    }

    private final BukkitTask getTask() { return task == null ? this.createTask() : task; }

    private final BukkitTask createTask() {

        CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();

        BukkitScheduler scheduler = plugin.getServer().getScheduler();
        Runnable runnable = new StaminaRefreshTask();

        int delay = 0;
        // The period in ticks is read from StaminaSettings on every createTask call, so stop()
        // applies a changed update period.
        int period = StaminaSettings.getPeriodUpdate();

        return scheduler.runTaskTimer(plugin, runnable, delay, period);
    }

}
