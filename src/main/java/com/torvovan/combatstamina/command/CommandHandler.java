/*
 * Splits a command string on spaces and routes "Menu <name> [page]" to MenuHandler, returning its
 * result; anything else returns false.
 */
package com.torvovan.combatstamina.command;

import core.praya.agarthalib.utility.MathUtil;

import org.bukkit.entity.Player;

public class CommandHandler {

	public static final boolean handleCommand(Player player, String fullArgument) {

		// Splits on a single space, so "Menu  Main_Menu" with two spaces yields an empty second
		// token.
		String[] args = fullArgument.split(" ");

		return CommandHandler.handleArgs(player, args);

	}

	public static final boolean handleArgs(Player player, String[] args) {

		if (args.length > 0) {

			String header = args[0];

			if (header.equalsIgnoreCase("Menu") && args.length > 1) {

				String menu = args[1];
				int page = 1;

				if (args.length > 2) {

					String textPage = args[2];

					// A non-numeric page word is ignored and the page stays 1.
					if (MathUtil.isNumber(textPage)) {

						page = MathUtil.parseInteger(textPage);
						page = MathUtil.limitInteger(page, 1, page);

					}

				}

				return MenuHandler.openMenuPage(player, menu, page);

			}

		}

		return false;

	}

}
