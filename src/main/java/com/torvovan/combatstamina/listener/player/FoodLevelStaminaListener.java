/*
 * Turns food gains into stamina restoration and, when stamina is shown on the food bar, keeps the
 * real food level from changing. The gain is the event's new level minus the player's current
 * level. Only a positive gain restores stamina, and the restore event's source-cancelled flag can
 * cancel the food change.
 */
package com.torvovan.combatstamina.listener.player;

import api.torvovan.combatstamina.builder.event.PlayerStaminaRestoreEvent;
import api.torvovan.combatstamina.builder.event.PlayerStaminaRestoreEvent.StaminaRestoreTypeEnum;

import com.torvovan.combatstamina.config.StaminaSettings;
import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.enums.NotificationType;
import com.torvovan.combatstamina.player.PlayerStaminaHolder;
import com.torvovan.combatstamina.player.PlayerStaminaManager;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevelStaminaListener implements Listener {
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onFoodLevelChange(FoodLevelChangeEvent event) {
		
		PlayerStaminaHolder playerManager = CombatStaminaPlugin.getInstance().getPlayerManager();
		PlayerStaminaManager playerStaminaManager = playerManager.getPlayerStaminaManager();
		
		if (!event.isCancelled()) {
			NotificationType notificationType = StaminaSettings.getNotificationType();
			HumanEntity human = event.getEntity();
			
			if (human instanceof Player) {
				Player player = (Player) human; 
				
				int foodBefore = player.getFoodLevel();
				int foodAfter = event.getFoodLevel();
				
				// Example: food going from 14 to 20 gives 6, which is passed as the restore
				// amount; hunger loss gives a negative change and restores nothing.
				int foodChange = foodAfter - foodBefore;
				
				if (foodChange > 0) {

					StaminaRestoreTypeEnum type = StaminaRestoreTypeEnum.FOOD;
					PlayerStaminaRestoreEvent playerStaminaRestoreEvent = playerStaminaManager.restoreStaminaPlayer(player, foodChange, type);
					boolean cancelSource = playerStaminaRestoreEvent.isSourceCancelled();
					// This may set the flag back to false, but the FOOD_BAR check below still
					// forces cancellation.
					event.setCancelled(cancelSource);
				}
				
				// When the food bar shows stamina, the real food level is left unchanged, by gains
				// and by hunger alike
				if (notificationType.equals(NotificationType.FOOD_BAR))
					event.setCancelled(true);
			}
		}
	}
	
}
