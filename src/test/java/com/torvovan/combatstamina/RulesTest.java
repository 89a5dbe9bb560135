/*
 * Pins down the stamina rules that the play behaviour rests on: a consume is paid only when there
 * is enough stamina, the low-state warning, and a build clamped between zero and its max. It also
 * covers how max and regen change events split a new total into base and bonus, the fallback to
 * the jar's config, and alias lookup of consume and restore types.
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
import api.torvovan.combatstamina.builder.event.PlayerStaminaRestoreEvent.StaminaRestoreTypeEnum;
import api.torvovan.combatstamina.builder.main.PlayerStaminaBuild;

import com.torvovan.combatstamina.config.StaminaSettings;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * The rules the play jobs rest on.
 */
class RulesTest extends PluginTestBase {

	@Test
	void aConsumeIsPaidWhenThereIsEnoughAndElseCancelledWithItsSource() throws Exception {
		start(NO_REGEN);
		Player steve = join("Steve");
		api().setStamina(steve, 5);
		// A cost equal to the stamina left is still paid, down to exactly 0; at 3 against a cost
		// of 5 the event and its source are cancelled and nothing is taken, so stamina is never
		// partly paid.
		assertFalse(api().consumeStaminaPlayer(steve, 5).isCancelled());
		assertEquals(0, stamina(steve));

		api().setStamina(steve, 3);
		PlayerStaminaConsumeEvent unpaid = api().consumeStaminaPlayer(steve, 5);
		assertTrue(unpaid.isCancelled());
		assertTrue(unpaid.isSourceCancelled());
		assertEquals(3, stamina(steve));
	}

	@Test
	void theWarningComesOnlyWhenCrossingIntoLowState() throws Exception {
		start(NO_REGEN);
		Player steve = join("Steve");
		api().setStamina(steve, 15);
		output();
		// With max 100 and low state 20, stamina of 15 is already low, so dropping to 10 crosses
		// nothing and no warning is printed; output() just before clears what setStamina printed.
		api().consumeStaminaPlayer(steve, 5);
		assertFalse(output().contains("getting tired"));
		assertEquals(10, stamina(steve));
	}

	@Test
	void aBuildKeepsStaminaBetweenZeroAndItsMax() throws Exception {
		start();
		PlayerStaminaBuild build = new PlayerStaminaBuild(new Player("Steve"));
		build.setStamina(150);
		assertEquals(100, build.getStamina());
		build.setStamina(-5);
		assertEquals(0, build.getStamina());

		build.setStamina(80);
		// Lowering the max drags stamina down with it: a base of 60 cuts 80 to 60, then a bonus of
		// -20 makes the max 60 - 20 = 40.
		build.setMaxStaminaBase(60);
		assertEquals(60, build.getStamina());
		build.setMaxStaminaBonus(-20);
		assertEquals(40, build.getStamina());
	}

	@Test
	void maxAndRegenEventsSplitBaseAndBonus() throws Exception {
		start();
		Player steve = join("Steve");
		PlayerStaminaMaxChangeEvent max = new PlayerStaminaMaxChangeEvent(steve);
		// On an event made without a base, a total of 150 gives no base value and a bonus of 150 -
		// 100 = 50; when the base 80 is given and the bonus is set to 20, the same total moves the
		// base to 150 - 20 = 130.
		max.setMaxStamina(150);
		assertFalse(max.hasOriginalMaxStamina(StaminaMaxModifierEnum.BASE));
		assertEquals(50, max.getOriginalMaxStamina(StaminaMaxModifierEnum.BONUS));
		assertEquals(150, max.getMaxStamina());

		max = new PlayerStaminaMaxChangeEvent(steve, 80.0);
		max.setMaxStamina(StaminaMaxModifierEnum.BONUS, 20);
		max.setMaxStamina(150);
		assertEquals(130, max.getOriginalMaxStamina(StaminaMaxModifierEnum.BASE));

		PlayerStaminaRegenChangeEvent regen = new PlayerStaminaRegenChangeEvent(steve);
		// Regen splits the same way: a total of 5 gives a bonus of 5 - 2 = 3, and with base 2.0
		// and bonus 1 a total of 4 moves the base to 3.
		regen.setStaminaRegen(5);
		assertEquals(3, regen.getOriginalStaminaRegen(StaminaRegenModifierEnum.BONUS));
		regen = new PlayerStaminaRegenChangeEvent(steve, 2.0);
		regen.setStaminaRegen(StaminaRegenModifierEnum.BONUS, 1);
		regen.setStaminaRegen(4);
		assertEquals(3, regen.getOriginalStaminaRegen(StaminaRegenModifierEnum.BASE));
	}

	@Test
	void aSettingInTheDataFolderWinsAndAMissingOneKeepsTheJarDefault() throws Exception {
		// Only Max_Default is written to the data folder's config, so the low state still comes
		// from the jar's config.yml.
		start("Max_Default: 150");
		assertEquals(150, StaminaSettings.getMaxDefault());
		assertEquals(20, StaminaSettings.getLowState());
	}

	@Test
	void consumeAndRestoreTypesAreFoundByAliasInAnyCase() {
		// Lookups ignore case and accept other forms such as running, Tool or DRINK; null and
		// unknown names such as Magic give CUSTOM.
		assertEquals(StaminaConsumeTypeEnum.RUN, StaminaConsumeTypeEnum.getStaminaConsumeType("running"));
		assertEquals(StaminaConsumeTypeEnum.TOOLS, StaminaConsumeTypeEnum.getStaminaConsumeType("Tool"));
		assertEquals(StaminaConsumeTypeEnum.CUSTOM, StaminaConsumeTypeEnum.getStaminaConsumeType(null));
		assertEquals(StaminaRestoreTypeEnum.FOOD, StaminaRestoreTypeEnum.getStaminaRestoreType("DRINK"));
		assertEquals(StaminaRestoreTypeEnum.CUSTOM, StaminaRestoreTypeEnum.getStaminaRestoreType("Magic"));
	}
}
