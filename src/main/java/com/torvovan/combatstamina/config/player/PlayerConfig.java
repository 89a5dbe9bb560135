package com.torvovan.combatstamina.config.player;

import api.torvovan.combatstamina.builder.main.PlayerStaminaBuild;

import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.manager.plugin.DataManager;
import com.torvovan.combatstamina.player.PlayerStaminaManager;

import core.praya.agarthalib.utility.FileUtil;

import java.io.File;

import org.bukkit.entity.Player;

/**
 * Reads the player data that PlayerStaminaBuild.save() writes.
 */
public class PlayerConfig {

	/**
	 * Hands the build saved in the player's .dat file to the stamina manager and marks his data
	 * loaded. With no file, or one that does not decode, he keeps the build he has, a fresh one
	 * for a new start.
	 */
	public static final void loadPlayerData(Player player) {

		final CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();
		final DataManager dataManager = plugin.getPluginManager().getDataManager();
		final PlayerStaminaManager playerStaminaManager = plugin.getPlayerManager().getPlayerStaminaManager();

		final String pathFolder = dataManager.getPath("Path_Folder_Data_Player");
		final File file = FileUtil.getFile(plugin, pathFolder + File.separator + player.getUniqueId() + ".dat");

		if (file.exists()) {

			final Object serialized = FileUtil.readObject(file);

			if (serialized instanceof String) {

				playerStaminaManager.setPlayerStaminaBuild(PlayerStaminaBuild.deserialize((String) serialized));
			}
		}

		playerStaminaManager.markDataLoaded(player);
	}
}
