/*
 * Keeps one repeating Bukkit task that runs a TiredEffectTask every 20 ticks. The task is
 * scheduled as soon as the object is constructed and is replaced through stop().
 */
package com.torvovan.combatstamina.task;

import com.torvovan.combatstamina.feature.task.TiredEffectTask;
import com.torvovan.combatstamina.main.CombatStaminaPlugin;

import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class SecondTask {

    private BukkitTask task;

    protected SecondTask() {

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
        Runnable runnable = new TiredEffectTask();

        int delay = 0;
        // Fixed at 20 ticks, one second when the server holds its normal 20 ticks per second;
        // unlike the other three timers it reads no setting.
        int period = 20;

        return scheduler.runTaskTimer(plugin, runnable, delay, period);
    }

}
