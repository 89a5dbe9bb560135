/*
 * On each run, fires a REGENERATION-type PlayerStaminaRestoreEvent for every online player,
 * carrying that player's current regen rate from their stamina build. Sprinting, tired or full
 * players are not filtered out here.
 */
package com.torvovan.combatstamina.feature.task;

import api.torvovan.combatstamina.builder.event.PlayerStaminaRestoreEvent;
import api.torvovan.combatstamina.builder.main.PlayerStaminaBuild;

import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.player.PlayerStaminaHolder;
import com.torvovan.combatstamina.player.PlayerStaminaManager;

import core.praya.agarthalib.utility.PlayerUtil;
import core.praya.agarthalib.utility.ServerEventUtil;

import org.bukkit.entity.Player;

public class RestoreRegenTask implements Runnable {

	public RestoreRegenTask() {

	}

	@Override
	public void run() {

		CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();
		PlayerStaminaHolder playerManager = plugin.getPlayerManager();
		PlayerStaminaManager playerStaminaManager = playerManager.getPlayerStaminaManager();

		PlayerStaminaRestoreEvent.StaminaRestoreTypeEnum type = PlayerStaminaRestoreEvent.StaminaRestoreTypeEnum.REGENERATION;

		for (Player player : PlayerUtil.getOnlinePlayers()) {

			PlayerStaminaBuild playerStaminaBuild = playerStaminaManager.getPlayerStaminaBuild(player);

			// Taken per player, so each build's own regen rate is used rather than one shared
			// value.
			double regen = playerStaminaBuild.getStaminaRegen();
			PlayerStaminaRestoreEvent playerStaminaRestoreEvent = new PlayerStaminaRestoreEvent(player, regen, type);

			// Called even when the rate is zero; this task applies no amount itself.
			ServerEventUtil.callEvent(playerStaminaRestoreEvent);

		}

	}

}
