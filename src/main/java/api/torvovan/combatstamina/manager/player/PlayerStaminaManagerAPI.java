package api.torvovan.combatstamina.manager.player;

import api.torvovan.combatstamina.builder.event.PlayerStaminaConsumeEvent;
import api.torvovan.combatstamina.builder.event.PlayerStaminaRestoreEvent;
import api.torvovan.combatstamina.builder.main.PlayerStaminaBuild;

import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.player.PlayerStaminaHolder;
import com.torvovan.combatstamina.player.PlayerStaminaManager;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * Stateless facade: every method hands its call straight to the plugin's PlayerStaminaManager,
 * which is looked up again on each call.
 */
public class PlayerStaminaManagerAPI {

	// Constructor
	protected PlayerStaminaManagerAPI() {

	}

	/**
	 * Get a player stamina build
	 * 
	 * @param player
	 * @return player stamina build
	 */
	public final PlayerStaminaBuild getPlayerStaminaBuild(OfflinePlayer player) {

		// Accepts an OfflinePlayer, as do the notification toggle methods, while the consume,
		// restore and stat methods need an online Player.
		return getPlayerStaminaManager().getPlayerStaminaBuild(player);

	}

	/**
	 * Get player stamina notification toggle state
	 * 
	 * @param player
	 * @return state
	 */
	public final boolean getPlayerStaminaNotificationToggle(OfflinePlayer player) {

		return getPlayerStaminaManager().getPlayerStaminaNotificationToggle(player);

	}

	/**
	 * Set player stamina notification toggle state
	 * 
	 * @param player
	 * @param toggle
	 */
	public final void setPlayerStaminaNotificationToggle(OfflinePlayer player, boolean toggle) {

		getPlayerStaminaManager().setPlayerStaminaNotificationToggle(player, toggle);

	}

	/**
	 * Consume player stamina by type
	 * 
	 * @param player
	 * @param type
	 * @return PlayerStaminaConsumeEvent
	 */
	public final PlayerStaminaConsumeEvent consumeStaminaPlayer(Player player, PlayerStaminaConsumeEvent.StaminaConsumeTypeEnum type) {

		// No amount is passed here; only the type reaches the manager.
		return getPlayerStaminaManager().consumeStaminaPlayer(player, type);

	}

	/**
	 * Consume player stamina by amount
	 * 
	 * @param player
	 * @param consume
	 * @return PlayerStaminaConsumeEvent
	 */
	public final PlayerStaminaConsumeEvent consumeStaminaPlayer(Player player, double consume) {

		return getPlayerStaminaManager().consumeStaminaPlayer(player, consume);

	}

	/**
	 * Consume player stamina by type and amount
	 * 
	 * @param player
	 * @param consume
	 * @param type
	 * @return PlayerStaminaConsumeEvent
	 */
	public final PlayerStaminaConsumeEvent consumeStaminaPlayer(Player player, double consume, PlayerStaminaConsumeEvent.StaminaConsumeTypeEnum type) {

		// The returned event is whatever the manager returns for this call.
		return getPlayerStaminaManager().consumeStaminaPlayer(player, consume, type);

	}

	/**
	 * Restore player stamina by type
	 * 
	 * @param player
	 * @param type
	 * @return PlayerStaminaRestoreEvent
	 */
	public final PlayerStaminaRestoreEvent restoreStaminaPlayer(Player player, PlayerStaminaRestoreEvent.StaminaRestoreTypeEnum type) {

		return getPlayerStaminaManager().restoreStaminaPlayer(player, type);

	}

	/**
	 * Restore player stamina by amount
	 * 
	 * @param player
	 * @param restore
	 * @return PlayerStaminaRestoreEvent
	 */
	public final PlayerStaminaRestoreEvent restoreStaminaPlayer(Player player, double restore) {

		return getPlayerStaminaManager().restoreStaminaPlayer(player, restore);

	}

	/**
	 * Restore player stamina by type and amount
	 * 
	 * @param player
	 * @param restore
	 * @param type
	 * @return PlayerStaminaRestoreEvent
	 */
	public final PlayerStaminaRestoreEvent restoreStaminaPlayer(Player player, double restore, PlayerStaminaRestoreEvent.StaminaRestoreTypeEnum type) {

		return getPlayerStaminaManager().restoreStaminaPlayer(player, restore, type);

	}

	/**
	 * Set stamina to player build
	 * 
	 * @param player
	 * @param stamina
	 */
	public final void setStamina(Player player, double stamina) {

		getPlayerStaminaManager().setStamina(player, stamina);

	}

	/**
	 * Add stamina to player build
	 * 
	 * @param player
	 * @param stamina
	 */
	public final void addStamina(Player player, double stamina) {

		getPlayerStaminaManager().addStamina(player, stamina);

	}

	/**
	 * Remove stamina from player build
	 * 
	 * @param player
	 * @param stamina
	 */
	public final void removeStamina(Player player, double stamina) {

		getPlayerStaminaManager().removeStamina(player, stamina);

	}

	/**
	 * Set player build max stamina base
	 * 
	 * @param player
	 * @param maxStamina
	 */
	public final void setMaxStaminaBase(Player player, double maxStamina) {

		getPlayerStaminaManager().setMaxStaminaBase(player, maxStamina);

	}

	/**
	 * Set player build stamina regen base
	 * 
	 * @param player
	 * @param staminaRegen
	 */
	public final void setStaminaRegenBase(Player player, double staminaRegen) {

		getPlayerStaminaManager().setStaminaRegenBase(player, staminaRegen);

	}

	/**
	 * Reset player build max stamina base
	 * 
	 * @param player
	 */
	public final void resetMaxStaminaBase(Player player) {

		getPlayerStaminaManager().resetMaxStaminaBase(player);

	}

	/**
	 * Reset player build stamina regen base
	 * 
	 * @param player
	 */
	public final void resetStaminaRegenBase(Player player) {

		getPlayerStaminaManager().resetStaminaRegenBase(player);

	}

	/**
	 * Resolved per call rather than cached, so this class keeps no reference of its own;
	 * CombatStaminaPlugin.getInstance() must be non-null before any method is used, or this throws
	 * a NullPointerException.
	 */
	private final PlayerStaminaManager getPlayerStaminaManager() {

		CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();
		PlayerStaminaHolder playerManager = plugin.getPlayerManager();
		return playerManager.getPlayerStaminaManager();

	}

}
