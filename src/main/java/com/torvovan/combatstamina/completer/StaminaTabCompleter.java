/*
 * Builds tab-completion suggestions for the plugin's command by asking the CommandManager which
 * permission keys the sender holds. For the first argument it gathers the sub-command names the
 * sender may run and plays a button click sound. For the second argument it resolves the first one
 * through checkCommand and offers that sub-command's options, again only under the matching
 * permission. Every branch hands its list to TabCompleterUtil.returnList.
 */
package com.torvovan.combatstamina.completer;

import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.manager.plugin.CommandManager;
import com.torvovan.combatstamina.manager.plugin.PluginManager;

import core.praya.agarthalib.enums.branch.SoundEnum;
import core.praya.agarthalib.utility.SenderUtil;
import core.praya.agarthalib.utility.TabCompleterUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class StaminaTabCompleter implements TabCompleter {

    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {

        CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();
        PluginManager pluginManager = plugin.getPluginManager();
        CommandManager commandManager = pluginManager.getCommandManager();

        List<String> tabList = new ArrayList<>();

        // Each permission key unlocks its own names, so a sender holding only CombatStamina_Edit
        // sees Set, Add and Remove and nothing else.
        if (args.length == 1) {

            if (commandManager.checkPermission(sender, "CombatStamina_Help")) tabList.add("Help");

            if (commandManager.checkPermission(sender, "CombatStamina_About")) tabList.add("About");

            if (commandManager.checkPermission(sender, "CombatStamina_Reload")) tabList.add("Reload");

            if (commandManager.checkPermission(sender, "CombatStamina_Edit")) {

                tabList.add("Set");
                tabList.add("Add");
                tabList.add("Remove");
            }

            if (commandManager.checkPermission(sender, "CombatStamina_Replenish")) tabList.add("Replenish");

            if (commandManager.checkPermission(sender, "CombatStamina_Toggle")) tabList.add("Toggle");

            if (commandManager.checkPermission(sender, "CombatStamina_Max")) tabList.add("Max");

            if (commandManager.checkPermission(sender, "CombatStamina_Regen")) tabList.add("Regen");

            // The click sound plays on every completion request for the first argument and never
            // for later ones.
            SenderUtil.playSound(sender, SoundEnum.BLOCK_WOOD_BUTTON_CLICK_ON);

            return TabCompleterUtil.returnList(tabList);

        } else if (args.length == 2) {

            // args[0] is the sub-command already typed; checkCommand picks the branch, and the
            // first matching branch wins.
            String subCommand = args[0];

            // The permission is checked again inside each branch, so a sender who types a
            // sub-command they cannot run gets an empty list rather than its options.
            if (commandManager.checkCommand(subCommand, "CombatStamina_Max")) {

                if (commandManager.checkPermission(sender, "CombatStamina_Max")) {

                    tabList.add("Set");
                    tabList.add("Add");
                    tabList.add("Remove");
                    tabList.add("Reset");
                }

            } else if (commandManager.checkCommand(subCommand, "CombatStamina_Regen")) {

                if (commandManager.checkPermission(sender, "CombatStamina_Regen")) {

                    tabList.add("Set");
                    tabList.add("Add");
                    tabList.add("Remove");
                    tabList.add("Reset");
                }

            } else if (commandManager.checkCommand(subCommand, "CombatStamina_Toggle")) {

                if (commandManager.checkPermission(sender, "CombatStamina_Toggle")) {

                    tabList.add("On");
                    tabList.add("Off");
                }
            }

            return TabCompleterUtil.returnList(tabList);
        }

        // Any other argument count reaches here with the list still empty.
        return TabCompleterUtil.returnList(tabList);
    }

}
