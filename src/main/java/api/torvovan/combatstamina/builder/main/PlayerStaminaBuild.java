/*
 * Holds one player's stamina state and can be serialized. The state is the current stamina plus
 * maximum and regeneration values, each split into a nullable base and a numeric bonus. A null
 * base means the configured default applies, so a config change reaches every player who has no
 * explicit base. Changing the maximum re-clamps the current stamina into the range 0 to max. The
 * restore and update methods change no fields themselves; they fire Bukkit events for online
 * players and leave listeners to apply the results. save writes the Base64-serialized object to a
 * per-UUID .dat file, and deserialize reads it back.
 */
package api.torvovan.combatstamina.builder.main;

import api.torvovan.combatstamina.builder.event.PlayerStaminaMaxChangeEvent;
import api.torvovan.combatstamina.builder.event.PlayerStaminaRegenChangeEvent;
import api.torvovan.combatstamina.builder.event.PlayerStaminaRestoreEvent;

import com.torvovan.combatstamina.config.StaminaSettings;
import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.manager.plugin.DataManager;
import com.torvovan.combatstamina.manager.plugin.PluginManager;

import core.praya.agarthalib.utility.FileUtil;
import core.praya.agarthalib.utility.MathUtil;
import core.praya.agarthalib.utility.PlayerUtil;
import core.praya.agarthalib.utility.SerializableUtil;
import core.praya.agarthalib.utility.ServerEventUtil;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class PlayerStaminaBuild implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private final UUID playerID;
	/**
	 * Bonuses default to 0, and the reset methods set them back to 0. Bases stay null until set
	 * explicitly.
	 */
	private double staminaBonusMax = 0, staminaBonusRegen = 0;
	private Double staminaBaseMax, staminaBaseRegen;
	private double stamina;
	
	public PlayerStaminaBuild(OfflinePlayer player) {
		this(player, null);
	}
	
	public PlayerStaminaBuild(OfflinePlayer player, Double maxStamina) {
		this(player, maxStamina, null);
	}
	
	public PlayerStaminaBuild(OfflinePlayer player, Double maxStamina, Double staminaRegen) {
		
		this.playerID = player.getUniqueId();
		this.staminaBaseMax = maxStamina;
		this.staminaBaseRegen = staminaRegen;
		// Stamina starts full, using the base (or the default) plus a zero bonus.
		this.stamina = this.getMaxStamina();
	}
	
	public final UUID getPlayerID() {
		
		return this.playerID;
	}
	
	public final double getStamina() {
		
		return this.stamina;
	}
	
	/**
	 * For example, with a null base, a default of 100 and a bonus of 20, this returns 120.
	 */
	public final double getMaxStamina() {
		
		return this.getMaxStaminaBase() + this.getMaxStaminaBonus();
	}
	
	public final double getStaminaRegen() {
		
		return this.getStaminaRegenBase() + this.getStaminaRegenBonus();
	}
	
	public final double getMaxStaminaBase() {
		
		return this.staminaBaseMax != null ? this.staminaBaseMax : StaminaSettings.getMaxDefault();
	}
	
	public final double getMaxStaminaBonus() {
		
		return this.staminaBonusMax;
	}
	
	public final double getStaminaRegenBase() {
		
		return this.staminaBaseRegen != null ? this.staminaBaseRegen : StaminaSettings.getRegenDefault();
	}
	
	public final double getStaminaRegenBonus() {
		
		return this.staminaBonusRegen;
	}
	
	public final OfflinePlayer getPlayer() {
		
		return PlayerUtil.getPlayer(this.getPlayerID());
	}
	
	public final boolean isPlayerOnline() {
		
		return this.getPlayer().isOnline();
	}
	
	public final boolean isLowState() {
		
		double lowState = StaminaSettings.getLowState();
		
		// The comparison is inclusive, so stamina exactly at the threshold counts as low.
		return this.getStamina() <= lowState;
	}
	
	public final void setMaxStaminaBase(double maxStamina) {
		
		this.staminaBaseMax = MathUtil.limitDouble(maxStamina, 0, maxStamina);
		// Re-clamps the current value into the new maximum. For example, stamina 80 with the base
		// lowered to 50 and bonus 0 becomes 50.
		this.setStamina(this.getStamina());
	}
	
	public final void setMaxStaminaBonus(double maxStamina) {
		
		// The bonus has no bound here. The following setStamina call brings the current value back
		// within the new total.
		this.staminaBonusMax = maxStamina;
		this.setStamina(this.getStamina());
	}
	
	public final void setStaminaRegenBase(double staminaRegen) {
		
		this.staminaBaseRegen = MathUtil.limitDouble(staminaRegen, 0, staminaRegen);
	}
	
	public final void setStaminaRegenBonus(double staminaRegen) {
		
		this.staminaBonusRegen = staminaRegen;
	}
	
	public final void setStamina(double stamina) {
		
		// The result always lies between 0 and the current maximum.
		this.stamina = MathUtil.limitDouble(stamina, 0, this.getMaxStamina());
	}
	
	public final void restoreStamina(double restore) {
		
		this.restoreStamina(restore, PlayerStaminaRestoreEvent.StaminaRestoreTypeEnum.CUSTOM);
	}
	
	public final void restoreStamina(double restore, PlayerStaminaRestoreEvent.StaminaRestoreTypeEnum type) {
		
		// When the player is offline, no event fires. This method never changes stamina directly.
		@SuppressWarnings("deprecation")
		OfflinePlayer offlinePlayer = PlayerUtil.getOnlinePlayer(this.getPlayerID());
		Player player = offlinePlayer != null ? offlinePlayer.getPlayer() : null;
		
		if (player != null) {
			
			PlayerStaminaRestoreEvent playerStaminaRestoreEvent = new PlayerStaminaRestoreEvent(player, restore, type);
			
			ServerEventUtil.callEvent(playerStaminaRestoreEvent);
		}
	}
	
	public final void resetMaxStaminaBase() {
		
		// The reset methods do not re-clamp the current stamina. Call setStamina afterwards if the
		// maximum shrinks.
		this.staminaBaseMax = null;
	}
	
	public final void resetMaxStaminaBonus() {
		
		this.staminaBonusMax = 0;
	}
	
	public final void resetStaminaRegenBase() {
		
		this.staminaBaseRegen = null;
	}
	
	public final void resetStaminaRegenBonus() {
		
		this.staminaBonusRegen = 0;
	}
	
	public final double getPercentageStamina() {
		
		// Rounds to two decimals. For example, stamina 37 with max 120 gives 30.83.
		return MathUtil.roundNumber(this.getStamina() / this.getMaxStamina() * 100, 2);
	}
	
	public final void setPercentageStamina(double percent) {
		
		percent = MathUtil.limitDouble(percent, 0, 100);
		
		// Clamps the percent to 0–100 first. For example, max 120 at 25% gives 30.0 before
		// setStamina clamps it.
		double stamina = MathUtil.roundNumber(this.getMaxStamina() / 100 * percent, 2);
		
		this.setStamina(stamina);
	}
	
	public final void updateMaxStamina() {
		
		OfflinePlayer offlinePlayer = this.getPlayer();
		Player player = offlinePlayer != null ? offlinePlayer.getPlayer() : null;
		
		if (player != null) {
			
			// Passes the raw base, so a null base lets the event fall back to the configured
			// default.
			PlayerStaminaMaxChangeEvent playerStaminaMaxChangeEvent = new PlayerStaminaMaxChangeEvent(player, this.staminaBaseMax);
			
			ServerEventUtil.callEvent(playerStaminaMaxChangeEvent);
		}
	}
	
	public final void updateStaminaRegen() {
		
		OfflinePlayer offlinePlayer = this.getPlayer();
		Player player = offlinePlayer != null ? offlinePlayer.getPlayer() : null;
		
		if (player != null) {
			
			PlayerStaminaRegenChangeEvent playerStaminaRegenChangeEvent = new PlayerStaminaRegenChangeEvent(player, this.staminaBaseRegen);
			
			ServerEventUtil.callEvent(playerStaminaRegenChangeEvent);
		}
	}
	
	public final void update() {
		
		this.updateMaxStamina();
		this.updateStaminaRegen();
	}
	
	public final void save() {
		
		this.save(false);
	}
	
	public final void save(boolean bypass) {
		
		CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();
		PluginManager pluginManager = plugin.getPluginManager();
		DataManager dataManager = pluginManager.getDataManager();
		String pathFolder = dataManager.getPath("Path_Folder_Data_Player");
		String path = pathFolder + File.separator + this.getPlayerID() + ".dat";
		File file = FileUtil.getFile(plugin, path);
		File folder = FileUtil.getFile(plugin, pathFolder);
		
		if (folder.exists() == false) {
			
			FileUtil.setRaw(folder);
		}
		
		// An existing file is always rewritten. A new file is created only when a base override is
		// set or bypass is true, so players with only defaults or bonuses get no file unless
		// bypass is used.
		boolean allowed = file.exists() ? true : (this.staminaBaseMax != null || this.staminaBaseRegen != null) || bypass;
		
		if (allowed) {
			
			String serialized = PlayerStaminaBuild.serialize(this);
			
			if (!file.exists()) {
				
				FileUtil.createFile(file);
			}
			
			FileUtil.writeObject(file, serialized);
		}
	}
	
	public final static String serialize(PlayerStaminaBuild playerStaminaBuild) {
		
		// A null argument returns null and is never serialized.
		return playerStaminaBuild != null ? SerializableUtil.serializeBase64(playerStaminaBuild) : null;
	}
	
	public final static PlayerStaminaBuild deserialize(String serialized) {
		
		if (serialized != null) {
			
			Object object = SerializableUtil.deserializeBase64(serialized);
			
			// Any other object, or a null result, yields null.
			if (object instanceof PlayerStaminaBuild) {
				
				return (PlayerStaminaBuild) object;
			}
		}
		
		return null;
	}
	
}
