/*
 * Keeps per-player stamina state keyed by UUID: a PlayerStaminaBuild made lazily on first lookup,
 * a data-loaded flag, a notification toggle and a message cooldown expiry. Consume and restore
 * requests are turned into events fired through ServerEventUtil and handed back to the caller,
 * while the set, add, remove and base methods edit the build directly. sendStaminaNotification
 * shows the build's stamina percentage in the way chosen by StaminaSettings. The class itself only
 * adds or replaces map entries and never removes them.
 */
package com.torvovan.combatstamina.player;

import api.torvovan.combatstamina.builder.event.PlayerStaminaConsumeEvent;
import api.torvovan.combatstamina.builder.event.PlayerStaminaConsumeEvent.StaminaConsumeTypeEnum;
import api.torvovan.combatstamina.builder.event.PlayerStaminaRestoreEvent;
import api.torvovan.combatstamina.builder.event.PlayerStaminaRestoreEvent.StaminaRestoreTypeEnum;
import api.torvovan.combatstamina.builder.main.PlayerStaminaBuild;

import com.torvovan.combatstamina.config.StaminaSettings;
import com.torvovan.combatstamina.enums.NotificationType;

import core.praya.agarthalib.bridge.main.MainBridge;
import core.praya.agarthalib.utility.MathUtil;
import core.praya.agarthalib.utility.ServerEventUtil;
import core.praya.agarthalib.utility.TextUtil;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class PlayerStaminaManager {

	/**
	 * One build per player UUID; getPlayerStaminaBuild fills it on demand, and
	 * setPlayerStaminaBuild replaces it.
	 */
	private final HashMap<UUID, PlayerStaminaBuild> playerStaminaBuilds = new HashMap<>();
	private final HashMap<UUID, Boolean> dataLoadedMap = new HashMap<>();
	private final HashMap<UUID, Boolean> notificationToggles = new HashMap<>();
	/**
	 * Holds absolute expiry times in System.currentTimeMillis milliseconds, not durations.
	 */
	private final HashMap<UUID, Long> cooldownExpiries = new HashMap<>();

	protected PlayerStaminaManager() {
		
	}
	
	/**
	 * Never returns null for a known player: a missing entry is created and cached, so even
	 * read-only lookups add a map entry.
	 */
	public final PlayerStaminaBuild getPlayerStaminaBuild(OfflinePlayer player) {
		UUID playerID = player.getUniqueId();
		
		return playerStaminaBuilds.containsKey(playerID) ? playerStaminaBuilds.get(playerID) : createPlayerStaminaBuild(player);
	}
	
	public final boolean isDataLoaded(OfflinePlayer player) {
		UUID playerID = player.getUniqueId();
		
		// Players never marked count as not loaded.
		return dataLoadedMap.containsKey(playerID) ? dataLoadedMap.get(playerID) : false;
	}
	
	public final void setPlayerStaminaBuild(PlayerStaminaBuild staminaBuild) {
		
		// A null build is ignored; otherwise it replaces any build already stored under its player
		// ID.
		if (staminaBuild != null) {
			
			UUID playerID = staminaBuild.getPlayerID();
			
			this.playerStaminaBuilds.put(playerID, staminaBuild);
		}
	}
	
	public final void markDataLoaded(OfflinePlayer player) {
		setDataLoaded(player, true);
	}
	
	public final void setDataLoaded(OfflinePlayer player, boolean dataLoad) {
		UUID playerID = player.getUniqueId();
		
		dataLoadedMap.put(playerID, dataLoad);
	}
	
	public final boolean getPlayerStaminaNotificationToggle(OfflinePlayer player) {
		UUID playerID = player.getUniqueId();
		
		// Notifications are on by default until a toggle is stored for the player.
		return notificationToggles.containsKey(playerID) ? notificationToggles.get(playerID) : true;
	}
	
	public final boolean isOnCooldown(OfflinePlayer player) {
		UUID playerID = player.getUniqueId();
		
		long now = System.currentTimeMillis();
		// With no entry, expired equals now, so now < expired is false and the player is not on
		// cooldown.
		long expired = cooldownExpiries.containsKey(playerID) ? cooldownExpiries.get(playerID) : now;
		
		if (now < expired) {
			return true;
		} else {
			return false;
		}
	}
	
	public final void setPlayerStaminaNotificationToggle(OfflinePlayer player, boolean toggle) {
		UUID playerID = player.getUniqueId();

		notificationToggles.put(playerID, toggle);
	}
	
	public final void startCooldown(OfflinePlayer player) {
		
		int cooldown = StaminaSettings.getMessageCooldown();
		
		setCooldown(player, cooldown);
	}
	
	public final void setCooldown(OfflinePlayer player, int cooldown) {
		UUID playerID = player.getUniqueId();
		
		// The cooldown argument is in ticks; MathUtil converts it to milliseconds before it is
		// added to the current time.
		long expired = System.currentTimeMillis() + MathUtil.convertTickToMilis(cooldown);
		
		cooldownExpiries.put(playerID, expired);
	}
	
	/**
	 * RUN, TOOLS and COMBAT take their cost from StaminaSettings; any other type, CUSTOM included,
	 * consumes 0.
	 */
	public final PlayerStaminaConsumeEvent consumeStaminaPlayer(Player player, StaminaConsumeTypeEnum type) {
		
		double consume;
		
		switch (type) {
		
			case RUN:
				consume = StaminaSettings.getConsumeRun();
				break;
				
			case TOOLS:
				consume = StaminaSettings.getConsumeTools();
				break;
				
			case COMBAT:
				consume = StaminaSettings.getConsumeCombat();
				break;
				
			default:
				consume = 0;
				break;
		}
		
		return consumeStaminaPlayer(player, consume, type);
	}
	
	public final PlayerStaminaConsumeEvent consumeStaminaPlayer(Player player, double consume) {
		return consumeStaminaPlayer(player, consume, StaminaConsumeTypeEnum.CUSTOM);
	}
	
	/**
	 * Only builds and fires the event, then returns it so the caller can read its state after the
	 * handlers ran; this method doesn't change the stamina itself.
	 */
	public final PlayerStaminaConsumeEvent consumeStaminaPlayer(Player player, double consume, StaminaConsumeTypeEnum type) {

		PlayerStaminaConsumeEvent playerStaminaConsumeEvent = new PlayerStaminaConsumeEvent(player, consume, type);
		
		ServerEventUtil.callEvent(playerStaminaConsumeEvent);
		
		return playerStaminaConsumeEvent;
	}
	
	/**
	 * Only REGENERATION has an amount, the build's current regen value; every other type restores
	 * 0. The build is fetched, and created if missing, even when it is not used.
	 */
	public final PlayerStaminaRestoreEvent restoreStaminaPlayer(Player player, StaminaRestoreTypeEnum type) {
		
		PlayerStaminaBuild playerStaminaBuild = getPlayerStaminaBuild(player);
		
		double restore;
		
		switch (type) {

			case REGENERATION:
				restore = playerStaminaBuild.getStaminaRegen();
				break;
				
			default:
				restore = 0;
				break;
		}
		
		return restoreStaminaPlayer(player, restore, type);
	}

	
	public final PlayerStaminaRestoreEvent restoreStaminaPlayer(Player player, double restore) {
		return restoreStaminaPlayer(player, restore, StaminaRestoreTypeEnum.CUSTOM);
	}
	
	public final PlayerStaminaRestoreEvent restoreStaminaPlayer(Player player, double restore, StaminaRestoreTypeEnum type) {

		PlayerStaminaRestoreEvent playerStaminaRestoreEvent = new PlayerStaminaRestoreEvent(player, restore, type);
		
		ServerEventUtil.callEvent(playerStaminaRestoreEvent);
		
		return playerStaminaRestoreEvent;
	}
	
	public final void setStamina(Player player, double stamina) {
		
		PlayerStaminaBuild playerStaminaBuild = getPlayerStaminaBuild(player);
		
		playerStaminaBuild.setStamina(stamina);
	}
	
	/**
	 * No limit is applied here; the sum goes straight to setStamina, so any clamping is up to
	 * PlayerStaminaBuild, and the same holds for removeStamina.
	 */
	public final void addStamina(Player player, double stamina) {
		
		PlayerStaminaBuild playerStaminaBuild = getPlayerStaminaBuild(player);
		
		double staminaPlayer = playerStaminaBuild.getStamina(); 
		double staminaResult = staminaPlayer + stamina;
		
		playerStaminaBuild.setStamina(staminaResult);
	}
	
	public final void removeStamina(Player player, double stamina) {
		
		PlayerStaminaBuild playerStaminaBuild = getPlayerStaminaBuild(player);
		
		double staminaPlayer = playerStaminaBuild.getStamina(); 
		double staminaResult = staminaPlayer - stamina;
		
		playerStaminaBuild.setStamina(staminaResult);
	}
	
	public final void setMaxStaminaBase(Player player, double maxStamina) {
		
		PlayerStaminaBuild playerStaminaBuild = getPlayerStaminaBuild(player);
		
		playerStaminaBuild.setMaxStaminaBase(maxStamina);
		// Changing the base is followed by updateMaxStamina on the same build, so callers do not
		// need to trigger the update themselves; the regen methods below pair the same way.
		playerStaminaBuild.updateMaxStamina();
	}
	
	public final void resetMaxStaminaBase(Player player) {
		
		PlayerStaminaBuild playerStaminaBuild = getPlayerStaminaBuild(player);
		
		playerStaminaBuild.resetMaxStaminaBase();
		playerStaminaBuild.updateMaxStamina();
	}
	
	public final void setStaminaRegenBase(Player player, double staminaRegen) {
		
		PlayerStaminaBuild playerStaminaBuild = getPlayerStaminaBuild(player);
		
		playerStaminaBuild.setStaminaRegenBase(staminaRegen);
		playerStaminaBuild.updateStaminaRegen();
	}
	
	public final void resetStaminaRegenBase(Player player) {
		
		PlayerStaminaBuild playerStaminaBuild = getPlayerStaminaBuild(player);
		
		playerStaminaBuild.resetStaminaRegenBase();
		playerStaminaBuild.updateStaminaRegen();
	}
	
	public final void sendStaminaNotification(Player player) {
		
		PlayerStaminaBuild playerStaminaBuild = getPlayerStaminaBuild(player);
		
		NotificationType notificationType = StaminaSettings.getNotificationType();
		
		if (notificationType.equals(NotificationType.ACTION_BAR)) {
			
			boolean toggle = getPlayerStaminaNotificationToggle(player);
			
			// The per-player toggle only affects the action bar; the experience and food bar modes
			// below ignore it.
			if (toggle) {

				boolean isTired = playerStaminaBuild.isLowState();
				
				String symbol = StaminaSettings.getBarSymbol();
				// A build in its low state uses the tired colours, otherwise the energized ones.
				String fill = isTired ? StaminaSettings.getBarTiredFill() :  StaminaSettings.getBarEnergizedFill();
				String empty = isTired ? StaminaSettings.getBarTiredEmpty() : StaminaSettings.getBarEnergizedEmpty();
				int limit = StaminaSettings.getBarLength();
				
				// The percentage is turned into a fraction for TextUtil.getBar, so 75 percent
				// becomes 0.75 of limit symbols filled.
				double decimal = playerStaminaBuild.getPercentageStamina() / 100;
				double stamina = playerStaminaBuild.getStamina();
				double max = playerStaminaBuild.getMaxStamina();
				
				String bar = TextUtil.getBar(symbol, limit, decimal, fill, empty);
				
				HashMap<String, String> map = new HashMap<>();
				
				String message = StaminaSettings.getFormatActionbar();
				
				map.put("Bar", bar);
				// String.valueOf on a double always shows a decimal part, so 50 stamina appears as
				// 50.0.
				map.put("Stamina", String.valueOf(stamina));
				map.put("Max_Stamina", String.valueOf(max));
				
				message = TextUtil.placeholder(map, message);
				message = TextUtil.colorful(message);
				
				MainBridge.getBridgeMessage().sendProtectedActionbar(player, message, "CombatStamina Notification", 2);
			}
			
		} else if (notificationType.equals(NotificationType.VANILLA_EXP)) {
			
			double percent = playerStaminaBuild.getPercentageStamina();

			// The level shows the whole percentage and the bar its fraction: 62.5 percent gives
			// level 62 and an experience bar of 0.625.
			int level = (int) percent;
			float exp = ((float) percent) / 100;
			
			player.setLevel(level);
			player.setExp(exp);
			
		} else if (notificationType.equals(NotificationType.FOOD_BAR)) {
			
			double percent = playerStaminaBuild.getPercentageStamina();
			
			// The 0 to 100 percentage is mapped onto the 20-point food bar: 62.5 divided by 5 is
			// 12.5, kept within 0 to 20, and the cast truncates it to 12.
			int food = (int) MathUtil.limitDouble(percent / 5, 0, 20);
			
			player.setFoodLevel(food);
		}
	}
	
	/**
	 * Registers the new build under the player's UUID before returning it, so later lookups get
	 * this same object.
	 */
	private final PlayerStaminaBuild createPlayerStaminaBuild(OfflinePlayer player) {
		UUID playerID = player.getUniqueId();
		
		PlayerStaminaBuild staminaBuild = new PlayerStaminaBuild(player);
		
		this.playerStaminaBuilds.put(playerID, staminaBuild);
		
		return staminaBuild;
	}
}
