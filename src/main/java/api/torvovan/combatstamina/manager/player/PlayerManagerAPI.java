/*
 * Holds the single PlayerStaminaManagerAPI built in its constructor and hands out that same
 * instance on every call.
 */
package api.torvovan.combatstamina.manager.player;

public class PlayerManagerAPI {

	private final PlayerStaminaManagerAPI playerStaminaManagerAPI;

	public PlayerManagerAPI() {

		this.playerStaminaManagerAPI = new PlayerStaminaManagerAPI();

	}

	public final PlayerStaminaManagerAPI getPlayerStaminaManagerAPI() {

		return this.playerStaminaManagerAPI;

	}

}
