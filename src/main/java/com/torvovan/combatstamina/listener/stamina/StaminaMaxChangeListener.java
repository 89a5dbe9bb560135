/*
 * Copies the outcome of a max-stamina change event onto the player's stamina build at MONITOR
 * priority, after other listeners have had their say. The bonus is always written. The base is
 * written when the event carries one and reset otherwise, so an event without a base removes any
 * base set earlier.
 */
package com.torvovan.combatstamina.listener.stamina;

import api.torvovan.combatstamina.builder.event.PlayerStaminaMaxChangeEvent;
import api.torvovan.combatstamina.builder.event.PlayerStaminaMaxChangeEvent.StaminaMaxModifierEnum;
import api.torvovan.combatstamina.builder.main.PlayerStaminaBuild;

import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.player.PlayerStaminaHolder;
import com.torvovan.combatstamina.player.PlayerStaminaManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class StaminaMaxChangeListener implements Listener {
		
	@EventHandler(priority = EventPriority.MONITOR)
	public void onStaminaMaxChange(PlayerStaminaMaxChangeEvent event) {
		
		PlayerStaminaHolder playerManager = CombatStaminaPlugin.getInstance().getPlayerManager();
		PlayerStaminaManager playerStaminaManager = playerManager.getPlayerStaminaManager();
		
		// A cancelled event leaves both the bonus and the base unchanged.
		if (!event.isCancelled()) {
			
			Player player = event.getPlayer();
			PlayerStaminaBuild playerStaminaBuild = playerStaminaManager.getPlayerStaminaBuild(player);
			
			// The bonus is read without a has-check, so whatever getOriginalMaxStamina returns for
			// an unset bonus is what gets stored.
			double maxStaminaBonus = event.getOriginalMaxStamina(StaminaMaxModifierEnum.BONUS);
			boolean isBaseSet = event.hasOriginalMaxStamina(StaminaMaxModifierEnum.BASE);
			
			playerStaminaBuild.setMaxStaminaBonus(maxStaminaBonus);
			
			if(isBaseSet) {
				double maxStaminaBase = event.getOriginalMaxStamina(StaminaMaxModifierEnum.BASE);
				playerStaminaBuild.setMaxStaminaBase(maxStaminaBase);
			} else {
				playerStaminaBuild.resetMaxStaminaBase();
			}
		}
	}

}
