/*
 * On each run, sends the stamina notification to every online player, but only while the
 * notification update period setting is on.
 */
package com.torvovan.combatstamina.feature.task;

import com.torvovan.combatstamina.config.StaminaSettings;
import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.player.PlayerStaminaHolder;
import com.torvovan.combatstamina.player.PlayerStaminaManager;

import core.praya.agarthalib.utility.PlayerUtil;

import org.bukkit.entity.Player;

public class StaminaRefreshTask implements Runnable {

	public StaminaRefreshTask() {

	}

	@Override
	public void run() {

		CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();
		PlayerStaminaHolder playerManager = plugin.getPlayerManager();
		PlayerStaminaManager playerStaminaManager = playerManager.getPlayerStaminaManager();

		// Checked once per run before the loop; when false, the run sends nothing.
		if (StaminaSettings.isNotificationUpdatePeriod()) {

			for (Player player : PlayerUtil.getOnlinePlayers()) {

				playerStaminaManager.sendStaminaNotification(player);

			}

		}

	}

}
