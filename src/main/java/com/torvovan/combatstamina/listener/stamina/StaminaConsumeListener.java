/*
 * Applies stamina consumption at MONITOR priority, after other listeners may have changed or
 * cancelled the consume event. If the player has less stamina than the cost, nothing is deducted,
 * and both the event and its source are cancelled; the action listeners read that source flag to
 * block the action. A tired message and sound are sent as well unless messages are off or on
 * cooldown. Otherwise the cost is subtracted, a notification is sent if configured, and a warning
 * goes out when this charge crosses into the low state.
 */
package com.torvovan.combatstamina.listener.stamina;

import api.torvovan.combatstamina.builder.event.PlayerStaminaConsumeEvent;
import api.torvovan.combatstamina.builder.main.PlayerStaminaBuild;

import com.torvovan.combatstamina.config.StaminaSettings;
import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.player.PlayerStaminaHolder;
import com.torvovan.combatstamina.player.PlayerStaminaManager;
import com.torvovan.combatstamina.manager.plugin.Lang;
import com.torvovan.combatstamina.manager.plugin.PluginManager;

import core.praya.agarthalib.bridge.main.MainBridge;
import core.praya.agarthalib.builder.message.MessageBuild;
import core.praya.agarthalib.enums.branch.SoundEnum;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class StaminaConsumeListener implements Listener {
		
	@EventHandler(priority = EventPriority.MONITOR)
	public void onStaminaConsume(PlayerStaminaConsumeEvent event) {
		
		PluginManager pluginManager = CombatStaminaPlugin.getInstance().getPluginManager();
		PlayerStaminaHolder playerManager = CombatStaminaPlugin.getInstance().getPlayerManager();
		PlayerStaminaManager playerStaminaManager = playerManager.getPlayerStaminaManager();
		Lang lang = pluginManager.getLanguageManager();
		if (!event.isCancelled()) {
			Player player = event.getPlayer();
			PlayerStaminaBuild playerStaminaBuild = playerStaminaManager.getPlayerStaminaBuild(player);
			double playerStamina = playerStaminaBuild.getStamina();
			double consume = event.getConsume();
			double lowState = StaminaSettings.getLowState();
			double stamina = playerStamina - consume;

			// Example: low state 20, stamina 25 and cost 10 leave 15, so before is false and after
			// is true, and the warning is sent. A cost equal to the current stamina is allowed and
			// leaves 0.
			boolean stateBefore = (playerStamina <= lowState);
			boolean stateAfter = (stamina <= lowState);
			boolean isMessageEnabled = StaminaSettings.isMessageEnabled();
			boolean isMessageCooldown = playerStaminaManager.isOnCooldown(player);

			if (playerStamina < consume) {
				if (isMessageEnabled && !isMessageCooldown) {
					MessageBuild message = lang.getMessage("Stamina_Tired");
					message.sendMessage(player);
					playerStaminaManager.startCooldown(player);

					MainBridge.getBridgeSound().playSound(player, player.getLocation(), SoundEnum.ENTITY_BLAZE_DEATH, 0.5F, 1F);
				}
				// Cancelling here, even at MONITOR priority, is what reports the refusal back to
				// the listener that triggered the consume.
				event.setCancelled(true);
				event.setSourceCancelled(true);
				return;
			}

			playerStaminaBuild.setStamina(stamina);
			if (StaminaSettings.isNotificationUpdateConsume())
				playerStaminaManager.sendStaminaNotification(player);

			if (!stateBefore && stateAfter && isMessageEnabled && !isMessageCooldown) {
				MessageBuild message = lang.getMessage("Stamina_Warning");
				message.sendMessage(player);
				playerStaminaManager.startCooldown(player);
			}
		}
	}

}
