/*
 * On each run, applies every configured tired potion effect to each online player whose stamina
 * build is in low state.
 */
package com.torvovan.combatstamina.feature.task;

import api.torvovan.combatstamina.builder.main.PlayerStaminaBuild;

import com.torvovan.combatstamina.config.StaminaSettings;
import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.player.PlayerStaminaHolder;
import com.torvovan.combatstamina.player.PlayerStaminaManager;

import core.praya.agarthalib.utility.PlayerUtil;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class TiredEffectTask implements Runnable {

	public TiredEffectTask() {

	}

	@Override
	public void run() {

		CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();
		PlayerStaminaHolder playerManager = plugin.getPlayerManager();
		PlayerStaminaManager playerStaminaManager = playerManager.getPlayerStaminaManager();

		Collection<PotionEffect> tiredPotions = StaminaSettings.getTiredPotions();

		// A null collection skips the whole run; an empty one still visits every player but
		// applies nothing.
		if (tiredPotions != null) {

			for (Player player : PlayerUtil.getOnlinePlayers()) {

				PlayerStaminaBuild playerStaminaBuild = playerStaminaManager.getPlayerStaminaBuild(player);

				if (playerStaminaBuild.isLowState()) {

					for (PotionEffect potionEffect : tiredPotions) {

						// Applied again on every run while the player stays low; nothing in this
						// task removes the effects once stamina recovers.
						potionEffect.apply(player);

					}

				}

			}

		}

	}

}
