/*
 * Public stamina API entry point; it builds one PlayerManagerAPI when constructed and returns that
 * same instance from its getter.
 */
package api.torvovan.combatstamina.main;

import api.torvovan.combatstamina.manager.player.PlayerManagerAPI;

public class CombatStaminaAPI {

	private final PlayerManagerAPI playerManagerAPI;

	public CombatStaminaAPI() {

		this.playerManagerAPI = new PlayerManagerAPI();

	}

	public final PlayerManagerAPI getPlayerManagerAPI() {

		return this.playerManagerAPI;

	}

}
