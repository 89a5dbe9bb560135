/*
 * Creates and holds the plugin's four repeating timers. Each constructor schedules its own task,
 * so building a TaskManager starts all four in the order regen, second, replenish, max.
 */
package com.torvovan.combatstamina.task;

public class TaskManager {

    private final RegenTask regenTask;
    private final SecondTask secondTask;
    private final ReplenishTask replenishTask;
    private final MaxTask maxTask;

    public TaskManager() {

        this.regenTask = new RegenTask();
        this.secondTask = new SecondTask();
        this.replenishTask = new ReplenishTask();
        this.maxTask = new MaxTask();
    }

    /**
     * The fields are final, so each timer object lives as long as the manager, and a restart goes
     * through stop() on the returned instance.
     */
    public final RegenTask getRegenTask() {
        return this.regenTask;
    }

    public final SecondTask getSecondTask() {
        return this.secondTask;
    }

    public final ReplenishTask getReplenishTask() {
        return this.replenishTask;
    }

    public final MaxTask getMaxTask() {
        return this.maxTask;
    }

}
