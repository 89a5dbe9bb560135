package com.torvovan.combatstamina.manager.plugin;

import com.torvovan.combatstamina.config.player.PlayerConfig;
import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.player.PlayerStaminaManager;
import com.torvovan.combatstamina.task.TaskManager;

import core.praya.agarthalib.utility.PlayerUtil;

import org.bukkit.entity.Player;

public class UpdateManager {

	/**
	 * Restarts the four timers, so they run at the periods the settings now hold, and loads the
	 * data of online players whose data is not loaded yet.
	 */
	public final void update() {

		final CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();
		final TaskManager taskManager = plugin.getTaskManager();
		final PlayerStaminaManager playerStaminaManager = plugin.getPlayerManager().getPlayerStaminaManager();

		taskManager.getRegenTask().stop();
		taskManager.getSecondTask().stop();
		taskManager.getReplenishTask().stop();
		taskManager.getMaxTask().stop();

		for (Player player : PlayerUtil.getOnlinePlayers()) {

			if (!playerStaminaManager.isDataLoaded(player)) {

				PlayerConfig.loadPlayerData(player);
			}
		}
	}
}
