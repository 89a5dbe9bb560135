/*
 * Loads the joining player's data through PlayerConfig.loadPlayerData at NORMAL priority;
 * PlayerQuitListener saves the player's stamina build when they leave.
 */
package com.torvovan.combatstamina.listener.player;

import com.torvovan.combatstamina.config.player.PlayerConfig;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
	
	@EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerJoin(PlayerJoinEvent event) {
		
        Player player = event.getPlayer();
        
        PlayerConfig.loadPlayerData(player);
    }
	
}
