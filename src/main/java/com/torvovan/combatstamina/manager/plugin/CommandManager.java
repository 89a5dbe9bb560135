package com.torvovan.combatstamina.manager.plugin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * The subcommands of /combatstamina by id, with their aliases and permission nodes.
 */
public class CommandManager {

	private final HashMap<String, List<String>> aliases = new HashMap<String, List<String>>();

	protected CommandManager() {

		this.aliases.put("CombatStamina_Help", Arrays.asList("Help"));
		this.aliases.put("CombatStamina_About", Arrays.asList("About"));
		this.aliases.put("CombatStamina_Reload", Arrays.asList("Reload"));
		this.aliases.put("CombatStamina_Edit", Arrays.asList("Set", "Add", "Remove"));
		this.aliases.put("CombatStamina_Replenish", Arrays.asList("Replenish"));
		this.aliases.put("CombatStamina_Toggle", Arrays.asList("Toggle"));
		this.aliases.put("CombatStamina_Max", Arrays.asList("Max"));
		this.aliases.put("CombatStamina_Regen", Arrays.asList("Regen"));
	}

	/**
	 * True when the argument is one of the command's aliases, in any case.
	 */
	public final boolean checkCommand(String arg, String id) {

		for (String alias : this.aliases.get(id)) {

			if (alias.equalsIgnoreCase(arg)) {

				return true;
			}
		}

		return false;
	}

	/**
	 * The node plugin.yml declares for the id: CombatStamina_Max is combatstamina.max.
	 */
	public final boolean checkPermission(CommandSender sender, String id) {

		return sender.hasPermission(id.toLowerCase().replace('_', '.'));
	}
}
