/*
 * Reports success only for the menu name Main_Menu, ignoring case; the page is not used, and
 * openMenu passes page 1.
 */
package com.torvovan.combatstamina.command;

import org.bukkit.entity.Player;

public class MenuHandler {
	public static final boolean openMenu(Player player, String menu) {

		return MenuHandler.openMenuPage(player, menu, 1);

	}

	public static final boolean openMenuPage(Player player, String menu, int page) {

		if (menu.equalsIgnoreCase("Main_Menu")) {

			return true;

		}

		return false;

	}

}
