/*
 * On each run, fires a RUN-type PlayerStaminaConsumeEvent carrying the configured run cost for
 * every online player who is sprinting, then stops the sprint if that player was already in low
 * state. The task itself changes no stamina value; it only creates and calls the event.
 */
package com.torvovan.combatstamina.feature.task;

import api.torvovan.combatstamina.builder.event.PlayerStaminaConsumeEvent;
import api.torvovan.combatstamina.builder.main.PlayerStaminaBuild;

import com.torvovan.combatstamina.config.StaminaSettings;
import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.player.PlayerStaminaHolder;
import com.torvovan.combatstamina.player.PlayerStaminaManager;

import core.praya.agarthalib.utility.PlayerUtil;
import core.praya.agarthalib.utility.ServerEventUtil;

import org.bukkit.entity.Player;

public class ConsumeStaminaTask implements Runnable {

	public ConsumeStaminaTask() {

	}

	@Override
	public void run() {

		CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();
		PlayerStaminaHolder playerManager = plugin.getPlayerManager();
		PlayerStaminaManager playerStaminaManager = playerManager.getPlayerStaminaManager();

		PlayerStaminaConsumeEvent.StaminaConsumeTypeEnum type = PlayerStaminaConsumeEvent.StaminaConsumeTypeEnum.RUN;

		// Read once per run, so every sprinting player is charged the same amount.
		double consume = StaminaSettings.getConsumeRun();

		for (Player player : PlayerUtil.getOnlinePlayers()) {

			boolean isRun = player.isSprinting();

			if (isRun) {

				PlayerStaminaBuild playerStaminaBuild = playerStaminaManager.getPlayerStaminaBuild(player);
				PlayerStaminaConsumeEvent playerStaminaConsumeEvent = new PlayerStaminaConsumeEvent(player, consume, type);

				// Sampled before the event is called, so a player pushed into low state by this
				// consumption keeps sprinting until the next run.
				boolean isTired = playerStaminaBuild.isLowState();

				ServerEventUtil.callEvent(playerStaminaConsumeEvent);

				if (isTired) {

					player.setSprinting(false);

				}

			}

		}

	}
}
