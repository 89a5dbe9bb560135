/*
 * Adds the final restore amount to the player's stamina build at MONITOR priority, after other
 * listeners may have changed it. A stamina notification is then sent if notifications are
 * configured for restores.
 */
package com.torvovan.combatstamina.listener.stamina;

import api.torvovan.combatstamina.builder.event.PlayerStaminaRestoreEvent;
import api.torvovan.combatstamina.builder.main.PlayerStaminaBuild;

import com.torvovan.combatstamina.config.StaminaSettings;
import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.player.PlayerStaminaHolder;
import com.torvovan.combatstamina.player.PlayerStaminaManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class StaminaRestoreListener implements Listener {
		
	@EventHandler(priority = EventPriority.MONITOR)
	public void onStaminaRestore(PlayerStaminaRestoreEvent event) {
		
		PlayerStaminaHolder playerManager = CombatStaminaPlugin.getInstance().getPlayerManager();
		PlayerStaminaManager playerStaminaManager = playerManager.getPlayerStaminaManager();
		
		// A cancelled restore changes nothing and sends no notification.
		if (!event.isCancelled()) {
			
			Player player = event.getPlayer();
			PlayerStaminaBuild playerStaminaBuild = playerStaminaManager.getPlayerStaminaBuild(player);
			
			double playerStamina = playerStaminaBuild.getStamina();
			
			double restore = event.getRestore();
			// Example: stamina 90 with a restore of 20 passes 110 to setStamina.
			double stamina = playerStamina + restore;

			playerStaminaBuild.setStamina(stamina);	
			if (StaminaSettings.isNotificationUpdateRestore())
				playerStaminaManager.sendStaminaNotification(player);
		}
	}

}
