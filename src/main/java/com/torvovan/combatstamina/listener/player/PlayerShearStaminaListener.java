/*
 * Charges tools stamina when a player shears an entity, through the same consume path as block
 * breaking, and cancels the shear when the consume result flags its source as cancelled. Shears
 * that were already cancelled before HIGH priority are skipped, so no stamina is taken for them.
 */
package com.torvovan.combatstamina.listener.player;

import api.torvovan.combatstamina.builder.event.PlayerStaminaConsumeEvent;
import api.torvovan.combatstamina.builder.event.PlayerStaminaConsumeEvent.StaminaConsumeTypeEnum;

import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.player.PlayerStaminaHolder;
import com.torvovan.combatstamina.player.PlayerStaminaManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerShearEntityEvent;

public class PlayerShearStaminaListener implements Listener {
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerShearEntity(PlayerShearEntityEvent event) {
		
		PlayerStaminaHolder playerManager = CombatStaminaPlugin.getInstance().getPlayerManager();
		PlayerStaminaManager playerStaminaManager = playerManager.getPlayerStaminaManager();
		
		if (!event.isCancelled()) {
			
			Player player = event.getPlayer();
			
			StaminaConsumeTypeEnum type = StaminaConsumeTypeEnum.TOOLS;
			PlayerStaminaConsumeEvent playerStaminaConsumeEvent = playerStaminaManager.consumeStaminaPlayer(player, type);
			// The source-cancelled flag is set by StaminaConsumeListener when the player has less
			// stamina than the cost.
			boolean cancelSource = playerStaminaConsumeEvent.isSourceCancelled();
			
			// A false flag leaves the event uncancelled, since this line is reached only for an
			// uncancelled event.
			event.setCancelled(cancelSource);
		}
	}
	
}
