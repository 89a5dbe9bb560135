/*
 * Plays each stamina rule on the test server with ticks and Bukkit events, then checks stamina,
 * player state and printed output against the settings the class comment lists. Each test starts
 * the plugin with NO_REGEN so that only the tested action moves stamina. stop() lets one test
 * start again with other settings.
 */
package com.torvovan.combatstamina;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

/**
 * Jobs 2 to 11 with the jar's settings: Consume_Run 3 every 10 ticks, Consume_Tools 2,
 * Consume_Combat 5, Low_State 20, tired scales 0.5.
 */
class PlayTest extends PluginTestBase {

	private Player steve;

	private void startWithSteve(String... settings) throws Exception {
		start(settings);
		steve = join("Steve");
	}

	@Test
	void sprintingDrainsAndATiredPlayerStopsSprinting() throws Exception {
		startWithSteve(NO_REGEN);
		steve.setSprinting(true);
		api().setStamina(steve, 50);
		tick(10);
		// One run cost of 3 after 10 ticks leaves 47, not tired, so sprinting goes on.
		assertEquals(47, stamina(steve));
		assertTrue(steve.isSprinting());

		api().setStamina(steve, 20);
		tick(10);
		assertEquals(17, stamina(steve));
		// Below the Low_State of 20 after the run cost, sprinting stops.
		assertFalse(steve.isSprinting());
	}

	@Test
	void theActionBarShowsStaminaWhileToggledOn() throws Exception {
		startWithSteve(NO_REGEN);
		api().setStamina(steve, 50);
		tick(20);
		// Half of the twenty bars are filled at 50 of 100.
		assertTrue(output().contains("[Steve] [action bar] \u00a7eStamina \u00a7a||||||||||\u00a77|||||||||| \u00a7f50.0/100.0"));

		api().setPlayerStaminaNotificationToggle(steve, false);
		tick(20);
		assertFalse(output().contains("[action bar]"));
	}

	@Test
	void theExpAndFoodBarsShowThePercentage() throws Exception {
		startWithSteve(NO_REGEN, "Notification_Type: VANILLA_EXP");
		api().setStamina(steve, 45.5);
		tick(20);
		// The level is the whole percentage and the exp bar its fraction: 45.5 gives 45 and 0.455.
		assertEquals(45, steve.getLevel());
		assertEquals(0.455F, steve.getExp(), 1e-6);
		stop();

		startWithSteve(NO_REGEN, "Notification_Type: food_bar");
		api().setStamina(steve, 45.5);
		tick(20);
		// The food bar shows the percentage over 20 points: 45.5 percent gives 9.
		assertEquals(9, steve.getFoodLevel());
	}

	@Test
	void aTiredPlayerGetsTheTiredPotions() throws Exception {
		startWithSteve(NO_REGEN);
		Player alex = join("Alex");
		api().setStamina(steve, 20);
		api().setStamina(alex, 21);
		tick(20);
		// At 20 a player counts as tired, at 21 not.
		assertEquals(List.of("SLOW", "WEAKNESS"), steve.getActivePotionEffects().stream().map(effect -> effect.getType().getName()).collect(Collectors.toList()));
		assertTrue(alex.getActivePotionEffects().isEmpty());
	}

	@Test
	void breakingAndShearingCostToolsStaminaOrAreCancelled() throws Exception {
		startWithSteve(NO_REGEN);
		api().setStamina(steve, 3);
		assertFalse(call(new BlockBreakEvent(steve)).isCancelled());
		// Tools cost 2: 3 to 1.
		assertEquals(1, stamina(steve));
		// At 1 the cost cannot be paid, so the break is cancelled and stamina stays.
		assertTrue(call(new BlockBreakEvent(steve)).isCancelled());
		assertEquals(1, stamina(steve));

		api().setStamina(steve, 3);
		assertFalse(call(new PlayerShearEntityEvent(steve)).isCancelled());
		assertEquals(1, stamina(steve));
		assertTrue(call(new PlayerShearEntityEvent(steve)).isCancelled());
		assertEquals(1, stamina(steve));
	}

	private double hit(Entity damager, double damage) {
		return call(new EntityDamageByEntityEvent(damager, damage)).getDamage();
	}

	@Test
	void meleeHitsCostCombatStaminaAndATiredPlayersHitsAreScaled() throws Exception {
		startWithSteve(NO_REGEN);
		api().setStamina(steve, 50);
		assertEquals(8, hit(steve, 8));
		// A rested hit keeps its damage and costs combat 5.
		assertEquals(45, stamina(steve));

		// Tired before the hit: scaled; his arrow is scaled too and costs nothing.
		api().setStamina(steve, 20);
		assertEquals(4, hit(steve, 8));
		assertEquals(4, hit(new Projectile(steve, new Vector(0, 0, 1)), 8));
		// Only the melee hit cost anything: 20 to 15; the arrow was free.
		assertEquals(15, stamina(steve));

		api().setStamina(steve, 3);
		// Unable to pay 5, the hit does no damage and costs nothing.
		assertEquals(0, hit(steve, 8));
		assertEquals(3, stamina(steve));
	}

	@Test
	void bowShotsCostCombatStaminaAndATiredPlayersArrowsAreSlowed() throws Exception {
		startWithSteve(NO_REGEN);
		api().setStamina(steve, 30);
		Projectile arrow = new Projectile(steve, new Vector(0, 0, 3));
		assertFalse(call(new EntityShootBowEvent(steve, arrow)).isCancelled());
		// 30 to 25, still rested, so the speed stays 3.
		assertEquals(3, arrow.getVelocity().length(), 1e-9);

		// The shot that makes him tired is slowed already.
		arrow = new Projectile(steve, new Vector(0, 0, 3));
		assertFalse(call(new EntityShootBowEvent(steve, arrow)).isCancelled());
		assertEquals(1.5, arrow.getVelocity().length(), 1e-9);
		// 25 less 5 is 20.
		assertEquals(20, stamina(steve));

		api().setStamina(steve, 3);
		// At 3 the shot is cancelled.
		assertTrue(call(new EntityShootBowEvent(steve, new Projectile(steve, new Vector(0, 0, 3)))).isCancelled());
		assertEquals(3, stamina(steve));
	}

	@Test
	void foodGainedRestoresStaminaAndTheFoodBarKeepsItsLevel() throws Exception {
		startWithSteve(NO_REGEN);
		api().setStamina(steve, 50);
		steve.setFoodLevel(14);
		assertFalse(call(new FoodLevelChangeEvent(steve, 18)).isCancelled());
		// Food rising from 14 to 18 restores 4; a fall restores nothing.
		assertEquals(54, stamina(steve));
		assertFalse(call(new FoodLevelChangeEvent(steve, 10)).isCancelled());
		assertEquals(54, stamina(steve));
		stop();

		startWithSteve(NO_REGEN, "Notification_Type: FOOD_BAR");
		api().setStamina(steve, 50);
		steve.setFoodLevel(14);
		// With the food bar showing stamina, every food change is cancelled, yet the gain still
		// restores.
		assertTrue(call(new FoodLevelChangeEvent(steve, 18)).isCancelled());
		assertEquals(54, stamina(steve));
		assertTrue(call(new FoodLevelChangeEvent(steve, 10)).isCancelled());
	}

	@Test
	void tiredAndWarningMessagesComeAtMostOncePerCooldown() throws Exception {
		startWithSteve(NO_REGEN);
		api().setStamina(steve, 25);
		// Draining the output first leaves only what the consume prints.
		output();
		api().consumeStaminaPlayer(steve, 10);
		// 25 to 15 crosses into tired and prints the warning.
		assertTrue(output().contains("[Steve] \u00a76[CombatStamina] \u00a7r\u00a7eYou are getting tired."));

		api().consumeStaminaPlayer(steve, 20);
		// Within the cooldown nothing more is printed.
		assertEquals("", output());

		// Clearing the cooldown lets the failed consume of 20 from 15 print its message and sound.
		manager().setCooldown(steve, 0);
		api().consumeStaminaPlayer(steve, 20);
		String printed = output();
		assertTrue(printed.contains("[Steve] \u00a76[CombatStamina] \u00a7r\u00a7cYou are too tired for that."));
		assertTrue(printed.contains("[Steve] [sound] ENTITY_BLAZE_DEATH"));
	}
}
