/*
 * Saves a player's stamina build when they leave the server, using the build that the stamina
 * manager holds for that player.
 */
package com.torvovan.combatstamina.listener.player;

import api.torvovan.combatstamina.builder.main.PlayerStaminaBuild;

import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.player.PlayerStaminaHolder;
import com.torvovan.combatstamina.player.PlayerStaminaManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {
	
	@EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerQuit(PlayerQuitEvent event) {
		
        PlayerStaminaHolder playerManager = CombatStaminaPlugin.getInstance().getPlayerManager();
		PlayerStaminaManager playerStaminaManager = playerManager.getPlayerStaminaManager();
		
        Player player = event.getPlayer();
        PlayerStaminaBuild playerStaminaBuild = playerStaminaManager.getPlayerStaminaBuild(player);
        
        // The save runs on every quit, because PlayerQuitEvent cannot be cancelled and so there is
        // no cancelled state to check.
        playerStaminaBuild.save();
    }
	
}
