/*
 * Drives the stamina API as another plugin would and registers a listener for the four stamina
 * events. It checks the numbers each call leaves, with tools costing 2 and combat 5. Each test
 * starts with NO_REGEN, so only the calls move stamina.
 */
package com.torvovan.combatstamina;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import api.torvovan.combatstamina.builder.event.PlayerStaminaConsumeEvent;
import api.torvovan.combatstamina.builder.event.PlayerStaminaConsumeEvent.StaminaConsumeTypeEnum;
import api.torvovan.combatstamina.builder.event.PlayerStaminaMaxChangeEvent;
import api.torvovan.combatstamina.builder.event.PlayerStaminaMaxChangeEvent.StaminaMaxModifierEnum;
import api.torvovan.combatstamina.builder.event.PlayerStaminaRegenChangeEvent;
import api.torvovan.combatstamina.builder.event.PlayerStaminaRegenChangeEvent.StaminaRegenModifierEnum;
import api.torvovan.combatstamina.builder.event.PlayerStaminaRestoreEvent;
import api.torvovan.combatstamina.builder.event.PlayerStaminaRestoreEvent.StaminaRestoreTypeEnum;
import api.torvovan.combatstamina.manager.player.PlayerStaminaManagerAPI;

import com.torvovan.combatstamina.main.CombatStaminaPlugin;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

/**
 * Jobs 25 and 26: what another plug-in does with the API and the events.
 */
class ApiEventsTest extends PluginTestBase {

	@Test
	void anotherPluginReadsAndChangesStaminaThroughTheApi() throws Exception {
		start(NO_REGEN);
		Player steve = join("Steve");
		PlayerStaminaManagerAPI api = CombatStaminaPlugin.getInstance().getApi().getPlayerManagerAPI().getPlayerStaminaManagerAPI();

		api.setStamina(steve, 50);
		api.addStamina(steve, 10);
		api.removeStamina(steve, 5);
		// 50, plus 10, less 5.
		assertEquals(55, api.getPlayerStaminaBuild(steve).getStamina());
		api.consumeStaminaPlayer(steve, StaminaConsumeTypeEnum.TOOLS);
		api.consumeStaminaPlayer(steve, 3);
		assertEquals(StaminaConsumeTypeEnum.COMBAT, api.consumeStaminaPlayer(steve, 4, StaminaConsumeTypeEnum.COMBAT).getType());
		// 55 less 2 for the tools cost, then 3 and 4, leaves 46.
		assertEquals(46, stamina(steve));

		api.setStaminaRegenBase(steve, 2);
		api.restoreStaminaPlayer(steve, StaminaRestoreTypeEnum.REGENERATION);
		api.restoreStaminaPlayer(steve, 2);
		api.restoreStaminaPlayer(steve, 1, StaminaRestoreTypeEnum.FOOD);
		// With regen base 2, the regeneration restore adds 2, then 2 and 1 more: 46 to 51.
		assertEquals(51, stamina(steve));

		api.setMaxStaminaBase(steve, 40);
		// Lowering the max to 40 pulls the stamina of 51 down to it.
		assertEquals(40, stamina(steve));
		api.resetMaxStaminaBase(steve);
		api.resetStaminaRegenBase(steve);
		assertEquals(100, build(steve).getMaxStamina());
		assertEquals(0, build(steve).getStaminaRegen());

		// The notification toggle starts on.
		assertTrue(api.getPlayerStaminaNotificationToggle(steve));
		api.setPlayerStaminaNotificationToggle(steve, false);
		assertFalse(api.getPlayerStaminaNotificationToggle(steve));
	}

	public static class OtherPluginListener implements Listener {

		@EventHandler
		public void onConsume(PlayerStaminaConsumeEvent event) {
			// Cancelling a combat consume also cancels the action that caused it; other consumes
			// cost double.
			if (event.getType() == StaminaConsumeTypeEnum.COMBAT) {
				event.setCancelled(true);
				event.setSourceCancelled(true);
			} else {
				event.setConsume(event.getConsume() * 2);
			}
		}

		@EventHandler
		public void onRestore(PlayerStaminaRestoreEvent event) {
			event.setCancelled(true);
		}

		@EventHandler
		public void onMaxChange(PlayerStaminaMaxChangeEvent event) {
			// Each max or regen change gets a bonus on top of the base.
			event.setMaxStamina(StaminaMaxModifierEnum.BONUS, 20);
		}

		@EventHandler
		public void onRegenChange(PlayerStaminaRegenChangeEvent event) {
			event.setStaminaRegen(StaminaRegenModifierEnum.BONUS, 1.5);
		}
	}

	@Test
	void anotherPluginsListenerChangesConsumeAndRestoreAndAddsBonuses() throws Exception {
		start(NO_REGEN);
		Player steve = join("Steve");
		server.getPluginManager().registerEvents(new OtherPluginListener(), null);
		api().setStamina(steve, 50);

		assertFalse(call(new BlockBreakEvent(steve)).isCancelled());
		// The block break costs tools 2, doubled to 4: 50 to 46.
		assertEquals(46, stamina(steve));
		// The bow shot is a combat consume, so the listener cancels the shot itself and no stamina
		// goes.
		assertTrue(call(new EntityShootBowEvent(steve, new Projectile(steve, new Vector(0, 0, 3)))).isCancelled());
		assertEquals(46, stamina(steve));
		api().restoreStaminaPlayer(steve, 10);
		// Every restore is cancelled.
		assertEquals(46, stamina(steve));

		api().setMaxStaminaBase(steve, 80);
		assertEquals(80, build(steve).getMaxStaminaBase());
		// Base 80 plus the listener's bonus of 20.
		assertEquals(100, build(steve).getMaxStamina());
		api().resetStaminaRegenBase(steve);
		// The reset fires a regen change, so the bonus of 1.5 lands on a base of 0.
		assertEquals(1.5, build(steve).getStaminaRegen());
	}
}
