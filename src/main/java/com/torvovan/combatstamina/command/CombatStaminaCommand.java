/*
 * Resolves the first argument to a subcommand id through CommandManager's aliases and checks the
 * sender's permission for that id. Help, About, Reload and Toggle are then answered at once; the
 * editing ids read an action, an amount and a target player in turn, then change stamina or a base
 * through PlayerStaminaManager. Each failed check sends a language message and returns true, so
 * the server never prints the command's usage. The checks run in the order id, permission, action,
 * number, target.
 */
package com.torvovan.combatstamina.command;

import api.torvovan.combatstamina.builder.main.PlayerStaminaBuild;

import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.manager.plugin.CommandManager;
import com.torvovan.combatstamina.manager.plugin.Lang;
import com.torvovan.combatstamina.manager.plugin.PluginManager;
import com.torvovan.combatstamina.player.PlayerStaminaManager;

import core.praya.agarthalib.utility.MathUtil;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The /combatstamina command. Each subcommand is behind its permission and answers with messages
 * from the language file. A player left out is the sender; from the console he must be named.
 */
public class CombatStaminaCommand implements CommandExecutor {

	/**
	 * This order is the order of the help lines, and each id must have an alias list in
	 * CommandManager, whose checkCommand iterates that list.
	 */
	private static final String[] COMMAND_IDS = { "CombatStamina_Help", "CombatStamina_About", "CombatStamina_Reload", "CombatStamina_Edit",
			"CombatStamina_Replenish", "CombatStamina_Toggle", "CombatStamina_Max", "CombatStamina_Regen" };

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		final CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();
		final PluginManager pluginManager = plugin.getPluginManager();
		final CommandManager commandManager = pluginManager.getCommandManager();
		final Lang lang = pluginManager.getLanguageManager();
		final PlayerStaminaManager playerStaminaManager = plugin.getPlayerManager().getPlayerStaminaManager();
		final HashMap<String, String> map = new HashMap<String, String>();

		// The command alone shows the help.
		final String subCommand = args.length > 0 ? args[0] : "Help";
		String id = null;

		// The loop does not stop at a match, but no argument matches two ids with the aliases
		// CommandManager holds, so id ends as the one match or null.
		for (String commandId : COMMAND_IDS) {

			if (commandManager.checkCommand(subCommand, commandId)) {

				id = commandId;
			}
		}

		if (id == null) {

			lang.getMessage("Command_Unknown").sendMessage(sender);
			return true;
		}

		// The node comes from the id, so Set, Add and Remove all need combatstamina.edit.
		if (!commandManager.checkPermission(sender, id)) {

			lang.getMessage("Permission_Lack").sendMessage(sender);
			return true;
		}

		if (id.equals("CombatStamina_Help")) {

			// Help lists only what the sender may use, one message per id, keyed as Help_ plus the
			// id.
			for (String commandId : COMMAND_IDS) {

				if (commandManager.checkPermission(sender, commandId)) {

					lang.getMessage("Help_" + commandId).sendMessage(sender);
				}
			}
			return true;

		} else if (id.equals("CombatStamina_About")) {

			map.put("Plugin", plugin.getName());
			map.put("Version", plugin.getVersion());
			map.put("Type", plugin.getType());
			map.put("Server", String.valueOf(plugin.getServerType()));

			lang.getMessage("About", map).sendMessage(sender);
			return true;

		} else if (id.equals("CombatStamina_Reload")) {

			// The three files are read again first, so update() works from the new settings.
			pluginManager.getConfigManager().getMainConfig().setup();
			pluginManager.getLanguageManager().getLanguageConfig().setup();
			pluginManager.getPlaceholderManager().getPlaceholderConfig().setup();
			// Restarts the timers with the periods just read.
			pluginManager.getUpdateManager().update();

			lang.getMessage("Reload_Success").sendMessage(sender);
			return true;

		} else if (id.equals("CombatStamina_Toggle")) {

			// Toggle acts on the sender only and takes no player name.
			if (!(sender instanceof Player)) {

				lang.getMessage("Console_Player_Needed").sendMessage(sender);
				return true;
			}

			final Player player = (Player) sender;
			// Flipped when neither On nor Off is given.
			final boolean toggle = args.length > 1 ? args[1].equalsIgnoreCase("On") : !playerStaminaManager.getPlayerStaminaNotificationToggle(player);

			// Any second argument other than On, in any case, turns the bar off.
			playerStaminaManager.setPlayerStaminaNotificationToggle(player, toggle);

			map.put("Player", player.getName());
			map.put("Value", toggle ? "On" : "Off");
			lang.getMessage("Toggle_Changed", map).sendMessage(sender);
			return true;
		}

		// Max and Regen take their action, Set, Add, Remove or Reset, as the second argument.
		final boolean isBase = id.equals("CombatStamina_Max") || id.equals("CombatStamina_Regen");
		// For Max and Regen the action is the second argument, or empty when it is missing; for
		// Set, Add, Remove and Replenish it is the subcommand itself.
		final String action = isBase ? (args.length > 1 ? args[1] : "") : subCommand;
		final boolean isReset = action.equalsIgnoreCase("Reset");

		// Max and Regen accept only Set, Add, Remove or Reset, so max double 5 and a bare max both
		// end here.
		if (isBase && !isReset && !commandManager.checkCommand(action, "CombatStamina_Edit")) {

			lang.getMessage("Command_Unknown").sendMessage(sender);
			return true;
		}

		// Then comes the amount, except for Replenish and Reset, then the player.
		final boolean hasAmount = !isReset && !id.equals("CombatStamina_Replenish");
		final int index = isBase ? 2 : 1;
		// A missing amount becomes the empty string and fails the number check below, as max set
		// does; Replenish and Reset get 0 only to pass that check.
		final String amountText = hasAmount ? (args.length > index ? args[index] : "") : "0";

		if (!MathUtil.isNumber(amountText)) {

			map.put("Value", amountText);
			lang.getMessage("Argument_Not_Number", map).sendMessage(sender);
			return true;
		}

		// The name follows the amount when there is one: max remove 40 with a name reads it at
		// index 3, replenish at 1, regen reset at 2.
		final Player player = getTarget(sender, args, hasAmount ? index + 1 : index, lang);

		if (player == null) {

			return true;
		}

		final double amount = Double.parseDouble(amountText);
		final PlayerStaminaBuild playerStaminaBuild = playerStaminaManager.getPlayerStaminaBuild(player);

		map.put("Player", player.getName());

		if (id.equals("CombatStamina_Max")) {

			if (isReset) {

				playerStaminaManager.resetMaxStaminaBase(player);
			} else {

				// The edit works on the base, not on the total that listeners' bonuses raise: base
				// 150, then add 10, gives 160.
				playerStaminaManager.setMaxStaminaBase(player, change(action, playerStaminaBuild.getMaxStaminaBase(), amount));
			}

			// The reply shows the total after the change, read back from the build.
			map.put("Value", String.valueOf(playerStaminaBuild.getMaxStamina()));
			lang.getMessage("Max_Changed", map).sendMessage(sender);

		} else if (id.equals("CombatStamina_Regen")) {

			if (isReset) {

				playerStaminaManager.resetStaminaRegenBase(player);
			} else {

				playerStaminaManager.setStaminaRegenBase(player, change(action, playerStaminaBuild.getStaminaRegenBase(), amount));
			}

			map.put("Value", String.valueOf(playerStaminaBuild.getStaminaRegen()));
			lang.getMessage("Regen_Changed", map).sendMessage(sender);

		} else {

			if (id.equals("CombatStamina_Replenish")) {

				// Replenish fills to the total max, and the amount of 0 goes unused.
				playerStaminaManager.setStamina(player, playerStaminaBuild.getMaxStamina());

			} else if (action.equalsIgnoreCase("Set")) {

				playerStaminaManager.setStamina(player, amount);

			} else if (action.equalsIgnoreCase("Add")) {

				playerStaminaManager.addStamina(player, amount);
			} else {

				// Only Remove is left here, since the Edit aliases are Set, Add and Remove.
				playerStaminaManager.removeStamina(player, amount);
			}

			map.put("Value", String.valueOf(playerStaminaBuild.getStamina()));
			lang.getMessage("Stamina_Changed", map).sendMessage(sender);
		}

		return true;
	}

	/**
	 * Set gives the amount, Add the current value plus it, Remove the current value less it.
	 */
	private static double change(String action, double current, double amount) {

		// For example, current 5 and amount 2 give 2 for Set, 7 for Add and 3 for Remove.
		return action.equalsIgnoreCase("Set") ? amount : action.equalsIgnoreCase("Add") ? current + amount : current - amount;
	}

	/**
	 * The player named at args[index], or the sender when none is named. Null, once the sender is
	 * told why, when the named player is not online or the console names nobody.
	 */
	private static Player getTarget(CommandSender sender, String[] args, int index, Lang lang) {

		// A name is present when args holds an entry at index; any arguments after it are ignored.
		if (args.length > index) {

			final Player player = CombatStaminaPlugin.getInstance().getServer().getPlayerExact(args[index]);

			if (player == null) {

				final HashMap<String, String> map = new HashMap<String, String>();

				map.put("Player", args[index]);
				lang.getMessage("Player_Not_Online", map).sendMessage(sender);
			}

			return player;

		} else if (sender instanceof Player) {

			return (Player) sender;
		}

		lang.getMessage("Console_Player_Needed").sendMessage(sender);
		return null;
	}
}
