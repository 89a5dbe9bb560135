/*
 * Runs /combatstamina through the test server as an op player and as the console. It checks the
 * printed replies, each line led by the sender's name in brackets, and the stamina values the
 * commands leave. Tab completion and the menu handler are checked for the same player.
 */
package com.torvovan.combatstamina;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvovan.combatstamina.command.CommandHandler;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * Jobs 13 to 22: /combatstamina as the server dispatches it; Steve is an operator.
 */
class CommandTest extends PluginTestBase {

	/**
	 * The prefix that the default placeholder file puts before each message, as it is sent.
	 */
	private static final String PREFIX = "\u00a76[CombatStamina] \u00a7r";

	private Player steve;

	private void startWithOp() throws Exception {
		start(NO_REGEN);
		steve = join("Steve");
		steve.setOp(true);
	}

	private String command(String who, String line) {
		return run("cmd " + who + " combatstamina " + line);
	}

	@Test
	void helpListsEachSubcommandTheSenderMayUse() throws Exception {
		startWithOp();
		String help = run("cmd Steve combatstamina");
		// With op every id passes its permission, so all 8 help lines appear.
		assertEquals(8, help.split("\u00a7e/combatstamina ").length - 1);
		assertTrue(help.contains("[Steve] \u00a7e/combatstamina regen set|add|remove"));
	}

	@Test
	void aboutNamesThePluginItsVersionTypeAndServer() throws Exception {
		startWithOp();
		assertEquals("[Steve] " + PREFIX + "CombatStamina 1.0 (Free) on BUKKIT\n", command("Steve", "about"));
	}

	@Test
	void reloadReadsSettingsLanguagePlaceholdersAndPeriodsAgain() throws Exception {
		startWithOp();
		api().setStamina(steve, 50);
		// New files replace those the plugin wrote; the reload must read all three.
		Files.writeString(dataFile("config.yml"), "Configuration:\n  Stamina:\n    Regen_Default: 1\n    Period_Regen: 3\n");
		Files.writeString(dataFile("placeholder.yml"), "Placeholder:\n  Prefix: '[CS] '\n");
		Files.writeString(dataFile("language.yml"), "Message:\n  Reload_Success: '{Prefix}read'\n");
		assertEquals("[Steve] [CS] read\n", command("Steve", "reload"));
		tick(6);
		// Regen 1 every 3 ticks runs twice in 6 ticks: 50 to 52.
		assertEquals(52, stamina(steve));
	}

	@Test
	void setAddAndRemoveChangeStamina() throws Exception {
		startWithOp();
		assertTrue(command("Steve", "set 50").contains("[Steve] " + PREFIX + "Stamina of Steve: 50.0"));
		command("Steve", "ADD 10");
		assertEquals(60, stamina(steve));
		// The console must name the player; 60 less 25 is 35.
		assertTrue(command("console", "remove 25 Steve").contains("[CONSOLE] " + PREFIX + "Stamina of Steve: 35.0"));
	}

	@Test
	void replenishFillsStaminaToTheMax() throws Exception {
		startWithOp();
		api().setStamina(steve, 10);
		command("console", "replenish Steve");
		assertEquals(100, stamina(steve));
	}

	@Test
	void toggleSwitchesTheSendersActionBar() throws Exception {
		startWithOp();
		// The toggle starts on, so a bare toggle turns it off and the next one turns it back on.
		assertTrue(command("Steve", "toggle").contains("Stamina bar of Steve: Off"));
		assertFalse(api().getPlayerStaminaNotificationToggle(steve));
		command("Steve", "toggle");
		assertTrue(api().getPlayerStaminaNotificationToggle(steve));
		command("Steve", "toggle off");
		assertFalse(api().getPlayerStaminaNotificationToggle(steve));
	}

	@Test
	void maxSetsAddsRemovesAndResetsTheBase() throws Exception {
		startWithOp();
		command("Steve", "max set 150");
		command("Steve", "max add 10");
		// 150 plus 10 less 40 is 120.
		assertTrue(command("console", "max remove 40 Steve").contains("Max stamina of Steve: 120.0"));
		assertEquals(120, build(steve).getMaxStaminaBase());
		command("Steve", "max reset");
		// Reset returns the max to 100.
		assertEquals(100, build(steve).getMaxStamina());
	}

	@Test
	void regenSetsAddsRemovesAndResetsTheBase() throws Exception {
		startWithOp();
		command("Steve", "regen set 3");
		command("Steve", "regen add 2");
		// 3 plus 2 less 1 is 4.
		assertTrue(command("console", "regen remove 1 Steve").contains("Stamina regeneration of Steve: 4.0"));
		command("console", "regen reset Steve");
		assertEquals(0, build(steve).getStaminaRegen());
	}

	@Test
	void errorsAreAnswered() throws Exception {
		startWithOp();
		join("Alex");
		// The second player has no op and so no combatstamina.edit.
		assertTrue(command("Alex", "set 5").contains("You have no permission for that."));
		assertTrue(command("Steve", "jump").contains("No such subcommand"));
		assertTrue(command("Steve", "max double 5").contains("No such subcommand"));
		assertTrue(command("Steve", "set lots").contains("\"lots\" is not a number."));
		// A missing amount reads as empty.
		assertTrue(command("Steve", "max set").contains("\"\" is not a number."));
		// The amount is a number, but the named player is not online.
		assertTrue(command("Steve", "set 5 Notch").contains("Notch is not online."));
		assertTrue(command("console", "set 5").contains("Name a player"));
		assertTrue(command("console", "toggle").contains("Name a player"));
		// None of the failed commands changed stamina.
		assertEquals(100, stamina(steve));
	}

	private List<String> complete(CommandSender sender, String... args) {
		return server.getPluginCommand("combatstamina").tabComplete(sender, "combatstamina", args);
	}

	@Test
	void tabCompletionOffersWhatTheSenderMayUse() throws Exception {
		startWithOp();
		Player alex = join("Alex");
		// The first argument lists every alias of the ids the sender may use, in the order of the
		// ids.
		assertEquals(List.of("Help", "About", "Reload", "Set", "Add", "Remove", "Replenish", "Toggle", "Max", "Regen"), complete(steve, ""));
		assertEquals(List.of("Set", "Add", "Remove", "Reset"), complete(steve, "regen", ""));
		assertEquals(List.of("On", "Off"), complete(steve, "Toggle", ""));
		// Without permissions nothing is offered.
		assertEquals(List.of(), complete(alex, ""));
		assertEquals(List.of(), complete(alex, "max", ""));
	}

	@Test
	void theMenuHandlerOpensOnlyTheMainMenu() throws Exception {
		startWithOp();
		// Only Main_Menu opens, matched in any case and with any third argument; another menu or
		// no name gives false.
		assertTrue(CommandHandler.handleCommand(steve, "Menu Main_Menu 3"));
		assertTrue(CommandHandler.handleCommand(steve, "menu main_menu first"));
		assertFalse(CommandHandler.handleCommand(steve, "Menu Shop_Menu"));
		assertFalse(CommandHandler.handleCommand(steve, "Menu"));
	}
}
