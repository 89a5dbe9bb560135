package com.torvovan.combatstamina.manager.plugin;

import com.torvovan.combatstamina.config.PlaceholderConfig;
import com.torvovan.combatstamina.main.CombatStaminaPlugin;

import core.praya.agarthalib.builder.message.MessageBuild;
import core.praya.agarthalib.utility.TextUtil;

import java.util.HashMap;

/**
 * The language manager: the messages of the language file's Message section, read the way the
 * placeholder file is read, each sent with the placeholders of the placeholder file filled in.
 */
public class Lang {

	private final PlaceholderConfig languageConfig;

	protected Lang() {

		this.languageConfig = new PlaceholderConfig("Path_File_Language", "Message");
	}

	public final PlaceholderConfig getLanguageConfig() {
		return languageConfig;
	}

	public final MessageBuild getMessage(String id) {

		return this.getMessage(id, new HashMap<String, String>());
	}

	/**
	 * The map fills the message's own {keys}, such as the player a command changed, beside the
	 * placeholder file's.
	 */
	public final MessageBuild getMessage(String id, HashMap<String, String> map) {

		final PlaceholderManager placeholderManager = CombatStaminaPlugin.getInstance().getPluginManager().getPlaceholderManager();
		final HashMap<String, String> placeholders = placeholderManager.getPlaceholderConfig().copyPlaceholders();

		placeholders.putAll(map);

		return new MessageBuild(TextUtil.placeholder(placeholders, this.languageConfig.getPlaceholder(id)));
	}
}
