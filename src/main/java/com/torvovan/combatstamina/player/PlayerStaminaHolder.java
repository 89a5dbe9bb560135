/*
 * Owns the single PlayerStaminaManager, created with the holder, since that manager's constructor
 * is protected.
 */
package com.torvovan.combatstamina.player;

public class PlayerStaminaHolder {

	private final PlayerStaminaManager playerStaminaManager;
	
	public PlayerStaminaHolder() {
		this.playerStaminaManager = new PlayerStaminaManager();
	}
	
	public final PlayerStaminaManager getPlayerStaminaManager() {
		return playerStaminaManager;
	}
}
