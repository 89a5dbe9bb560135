/*
 * Loads the plugin's main config into static fields, which the rest of the plugin reads through
 * static getters. setup() gets the config path from the data manager and saves the bundled
 * resource if the file is missing. It then reads the settings twice: first through the
 * plugin-and-path lookup, then from the file on disk, so keys found on disk override the first
 * pass. Keys are matched case-insensitively under a top-level Configuration or Config section, and
 * most numeric values are passed through a floor limit. Until setup() first runs, the getters
 * return Java defaults (null, 0, false).
 */
package com.torvovan.combatstamina.config;

import com.torvovan.combatstamina.enums.NotificationType;
import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.manager.plugin.DataManager;
import com.torvovan.combatstamina.manager.plugin.PluginManager;

import core.praya.agarthalib.utility.FileUtil;
import core.praya.agarthalib.utility.MathUtil;
import core.praya.agarthalib.utility.PotionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * All state is static and shared by every caller, so one setup() call updates the values seen
 * everywhere.
 */
public class StaminaSettings {

	// Configuration
	private static String version;
	/**
	 * Each flag comes from the Message key of the Metrics, Hook or Updater subsection.
	 */
	private static boolean metricsMessage;
	private static boolean hookMessage;
	private static boolean updaterMessage;

	// Utility
	private static String pattern;
	/**
	 * Read from the Utility subsection along with the pattern, as plain strings with no limits
	 * applied.
	 */
	private static String tooltip;
	private static String currency;

	// Effect
	private static double range;

	// List
	private static int listContent;

	// Stamina
	private static NotificationType notificationType;
	/**
	 * Read from the Stamina subsection's Notification_Update_Restore, Notification_Update_Consume
	 * and Notification_Update_Period keys.
	 */
	private static boolean notificationUpdateRestore;
	private static boolean notificationUpdateConsume;
	private static boolean notificationUpdatePeriod;
	private static boolean messageEnabled;
	/**
	 * Read as an int and passed to the limit helper with 0 as the lower bound.
	 */
	private static int messageCooldown;
	/**
	 * The three period values are passed to the limit helper with 1 as the lower bound, unlike the
	 * cooldown's 0.
	 */
	private static int periodUpdate;
	private static int periodRegen;
	private static int periodRun;
	private static double lowState;
	private static double maxDefault;
	private static double regenDefault;
	private static double tiredScaleDamage;
	private static double tiredScaleShootSpeed;
	/**
	 * Built as a fresh list whenever a pass meets Tired_Potions, and null if that key never
	 * appears.
	 */
	private static Collection<PotionEffect> tiredPotions;
	private static double consumeCombat;
	private static double consumeTools;
	private static double consumeRun;
	/**
	 * Passed to the limit helper with 1 as the lower bound; the bar strings below have no checks
	 * at all.
	 */
	private static int barLength;
	private static String barSymbol;
	private static String barEnergizedFill;
	private static String barEnergizedEmpty;
	private static String barTiredFill;
	private static String barTiredEmpty;
	private static String formatActionbar;

	public static final String getVersion() {
		return version;
	}

	public static final boolean isMetricsMessage() {
		return metricsMessage;
	}

	public static final boolean isHookMessage() {
		return hookMessage;
	}

	public static final boolean isUpdaterMessage() {
		return updaterMessage;
	}

	/**
	 * Pattern String
	 */
	public static final String getPattern() {
		return pattern;
	}

	/**
	 * Tooltip String
	 */
	public static final String getTooltip() {
		return tooltip;
	}

	public static final String getCurrency() {
		return currency;
	}

	public static final double getRange() {
		return range;
	}

	public static final int getListContent() {
		return listContent;
	}

	public static final NotificationType getNotificationType() {
		return notificationType;
	}

	public static final boolean isNotificationUpdateRestore() {
		return notificationUpdateRestore;
	}

	public static final boolean isNotificationUpdateConsume() {
		return notificationUpdateConsume;
	}

	public static final boolean isNotificationUpdatePeriod() {
		return notificationUpdatePeriod;
	}

	/**
	 * Get if message enabled
	 */
	public static final boolean isMessageEnabled() {
		return messageEnabled;
	}

	/**
	 * Get message cooldown
	 */
	public static final int getMessageCooldown() {
		return messageCooldown;
	}

	/**
	 * Get period update
	 */
	public static final int getPeriodUpdate() {
		return periodUpdate;
	}

	/**
	 * Get period regeneration
	 */
	public static final int getPeriodRegen() {
		return periodRegen;
	}

	/**
	 * Get period run
	 */
	public static final int getPeriodRun() {
		return periodRun;
	}

	/**
	 * Get stamina low state
	 */
	public static final double getLowState() {
		return lowState;
	}

	/**
	 * Get maximum default
	 */
	public static final double getMaxDefault() {
		return maxDefault;
	}

	/**
	 * Get regeneration default
	 */
	public static final double getRegenDefault() {
		return regenDefault;
	}

	/**
	 * Get tired scale damage
	 */
	public static final double getTiredScaleDamage() {
		return tiredScaleDamage;
	}

	/**
	 * Get tired scale shoot speed
	 */
	public static final double getTiredScaleShootSpeed() {
		return tiredScaleShootSpeed;
	}

	/**
	 * Get tired potions
	 */
	public static final Collection<PotionEffect> getTiredPotions() {
		// Returns the stored collection itself, so a caller that changes it changes the shared
		// settings until the next rebuild.
		return tiredPotions;
	}

	/**
	 * Get consume combat
	 */
	public static final double getConsumeCombat() {
		return consumeCombat;
	}

	/**
	 * Get consume tools
	 */
	public static final double getConsumeTools() {
		return consumeTools;
	}

	/**
	 * Get consume run
	 */
	public static final double getConsumeRun() {
		return consumeRun;
	}

	/**
	 * Get bar length
	 */
	public static final int getBarLength() {
		return barLength;
	}

	/**
	 * Get bar symbol String
	 */
	public static final String getBarSymbol() {
		return barSymbol;
	}

	/**
	 * Get bar energized fill String
	 */
	public static final String getBarEnergizedFill() {
		return barEnergizedFill;
	}

	/**
	 * Get bar energized empty String
	 */
	public static final String getBarEnergizedEmpty() {
		return barEnergizedEmpty;
	}

	/**
	 * Get bar tired fill String
	 */
	public static final String getBarTiredFill() {
		return barTiredFill;
	}

	/**
	 * Get bar tired empty String
	 */
	public static final String getBarTiredEmpty() {
		return barTiredEmpty;
	}

	/**
	 * Get format action bar String
	 */
	public static final String getFormatActionbar() {
		return formatActionbar;
	}

	/**
	 * Setup all variable
	 */
	public static final void setup() {

		// Fields are never cleared first, so a key removed from the file keeps the value that an
		// earlier setup() call gave it.
		final CombatStaminaPlugin plugin = CombatStaminaPlugin.getInstance();
		final PluginManager pluginManager = plugin.getPluginManager();
		final DataManager dataManager = pluginManager.getDataManager();

		// The config's location comes from the data manager's Path_File_Config entry rather than a
		// fixed name.
		final String pathFile = dataManager.getPath("Path_File_Config");
		final File file = FileUtil.getFile(plugin, pathFile);

		// Create file, if file doesn't exist
		if (!file.exists()) {

			// The resource is saved before any reading, so the second pass below has a file on
			// disk to load.
			FileUtil.saveResource(plugin, pathFile);
		}

		// Both passes assign the same fields, so the last value read wins. For example, if the
		// first pass gives Period_Run 20 and the disk file sets 40, the field ends at 40. If the
		// disk file lacks Period_Run, the field stays at 20.
		for (int type = 0; type < 2; type++) {

			/*
			 * 0 = Setup from config file
			 * 1 = Setup from copy file
			 */

			final FileConfiguration config = type == 0 ? FileUtil.getFileConfiguration(plugin, pathFile) : FileUtil.getFileConfiguration(file);

			// Keys are compared with equalsIgnoreCase. If both Config and Configuration are
			// present, both are processed in key order and the later one overwrites shared fields.
			for (String key : config.getKeys(false)) {

				if (key.equalsIgnoreCase("Configuration") || key.equalsIgnoreCase("Config")) {

					final ConfigurationSection dataSection = config.getConfigurationSection(key);

					// Each subsection name is handled by one branch of the chain below, and
					// unknown names are skipped.
					for (String data : dataSection.getKeys(false)) {

						if (data.equalsIgnoreCase("General")) {

							final ConfigurationSection generalDataSection = dataSection.getConfigurationSection(data);

							for (String generalData : generalDataSection.getKeys(false)) {

								if (generalData.equalsIgnoreCase("Version")) {

									version = generalDataSection.getString(generalData);
								}
							}
						} else if (data.equalsIgnoreCase("Metrics")) {

							final ConfigurationSection metricsDataSection = dataSection.getConfigurationSection(data);

							for (String metricsData : metricsDataSection.getKeys(false)) {

								if (metricsData.equalsIgnoreCase("Message")) {

									metricsMessage = metricsDataSection.getBoolean(metricsData);
								}
							}
						} else if (data.equalsIgnoreCase("Hook")) {

							final ConfigurationSection hookDataSection = dataSection.getConfigurationSection(data);

							for (String hookData : hookDataSection.getKeys(false)) {

								if (hookData.equalsIgnoreCase("Message")) {

									hookMessage = hookDataSection.getBoolean(hookData);
								}
							}
						} else if (data.equalsIgnoreCase("Updater")) {

							final ConfigurationSection updaterDataSection = dataSection.getConfigurationSection(data);

							for (String updaterData : updaterDataSection.getKeys(false)) {

								if (updaterData.equalsIgnoreCase("Message")) {

									updaterMessage = updaterDataSection.getBoolean(updaterData);
								}
							}
						} else if (data.equalsIgnoreCase("Utility")) {

							final ConfigurationSection utilityDataSection = dataSection.getConfigurationSection(data);

							for (String utilityData : utilityDataSection.getKeys(false)) {

								if (utilityData.equalsIgnoreCase("Pattern")) {

									pattern = utilityDataSection.getString(utilityData);

								} else if (utilityData.equalsIgnoreCase("Tooltip")) {

									tooltip = utilityDataSection.getString(utilityData);

								} else if (utilityData.equalsIgnoreCase("Currency")) {

									currency = utilityDataSection.getString(utilityData);
								}
							}
						} else if (data.equalsIgnoreCase("Effect")) {

							final ConfigurationSection effectDataSection = dataSection.getConfigurationSection(data);

							for (String effectData : effectDataSection.getKeys(false)) {

								if (effectData.equalsIgnoreCase("Range")) {

									range = effectDataSection.getDouble(effectData);
								}
							}
						} else if (data.equalsIgnoreCase("List")) {

							final ConfigurationSection listDataSection = dataSection.getConfigurationSection(data);

							for (String listData : listDataSection.getKeys(false)) {

								if (listData.equalsIgnoreCase("Content")) {

									listContent = listDataSection.getInt(listData);
								}
							}
						} else if (data.equalsIgnoreCase("Stamina")) {

							final ConfigurationSection staminaDataSection = dataSection.getConfigurationSection(data);
							
							for (String staminaData : staminaDataSection.getKeys(false)) {

								if (staminaData.equalsIgnoreCase("Notification_Type")) {

									// The raw string is handed to NotificationType.fromString, and
									// whatever it returns is stored unchecked.
									notificationType = NotificationType.fromString(staminaDataSection.getString(staminaData));

								} else if (staminaData.equalsIgnoreCase("Notification_Update_Restore")) {

									notificationUpdateRestore = staminaDataSection.getBoolean(staminaData);

								} else if (staminaData.equalsIgnoreCase("Notification_Update_Consume")) {

									notificationUpdateConsume = staminaDataSection.getBoolean(staminaData);

								} else if (staminaData.equalsIgnoreCase("Notification_Update_Period")) {

									notificationUpdatePeriod = staminaDataSection.getBoolean(staminaData);

								} else if (staminaData.equalsIgnoreCase("Message_Enabled")) {

									messageEnabled = staminaDataSection.getBoolean(staminaData);

								} else if (staminaData.equalsIgnoreCase("Message_Cooldown")) {

									final int value = staminaDataSection.getInt(staminaData);

									// Both the lower bound 0 and the read value as the upper bound
									// are passed. The cooldown, lowState and the double settings
									// below follow this pattern.
									messageCooldown = MathUtil.limitInteger(value, 0, value);

								} else if (staminaData.equalsIgnoreCase("Period_Update")) {

									final int value = staminaDataSection.getInt(staminaData);

									// Same call shape with 1 as the lower bound, so the period
									// values have a floor of 1 rather than 0.
									periodUpdate = MathUtil.limitInteger(value, 1, value);

								} else if (staminaData.equalsIgnoreCase("Period_Regen")) {

									final int value = staminaDataSection.getInt(staminaData);

									periodRegen = MathUtil.limitInteger(value, 1, value);

								} else if (staminaData.equalsIgnoreCase("Period_Run")) {

									final int value = staminaDataSection.getInt(staminaData);

									periodRun = MathUtil.limitInteger(value, 1, value);

								} else if (staminaData.equalsIgnoreCase("Low_State")) {

									final double value = staminaDataSection.getDouble(staminaData);

									// Low_State, Max_Default, Regen_Default, the tired scales and
									// the consume values all use limitDouble with lower bound 0.
									lowState = MathUtil.limitDouble(value, 0, value);

								} else if (staminaData.equalsIgnoreCase("Max_Default")) {

									final double value = staminaDataSection.getDouble(staminaData);

									maxDefault = MathUtil.limitDouble(value, 0, value);

								} else if (staminaData.equalsIgnoreCase("Regen_Default")) {

									final double value = staminaDataSection.getDouble(staminaData);

									regenDefault = MathUtil.limitDouble(value, 0, value);

								} else if (staminaData.equalsIgnoreCase("Tired_Scale_Damage")) {

									final double value = staminaDataSection.getDouble(staminaData);

									tiredScaleDamage = MathUtil.limitDouble(value, 0, value);

								} else if (staminaData.equalsIgnoreCase("Tired_Scale_Shoot_Speed")) {

									final double value = staminaDataSection.getDouble(staminaData);

									tiredScaleShootSpeed = MathUtil.limitDouble(value, 0, value);

								} else if (staminaData.equalsIgnoreCase("Tired_Potions")) {

									// Each key in this subsection names a potion effect type, and
									// its int value is used as the effect's grade.
									final ConfigurationSection tiredPotionDataSection = staminaDataSection.getConfigurationSection(staminaData);
									// A new list is created here instead of clearing the old one,
									// so code holding the previous collection keeps the old
									// effects.
									final Collection<PotionEffect> potions = new ArrayList<PotionEffect>();

									for (String tiredPotionData : tiredPotionDataSection.getKeys(false)) {

										// Names that PotionUtil cannot resolve give null and are
										// skipped without any message, so a misspelled type just
										// disappears.
										final PotionEffectType potion = PotionUtil.getPotionEffectType(tiredPotionData);

										if (potion != null) {

											final int grade = tiredPotionDataSection.getInt(tiredPotionData);
											// Every tired potion gets the same fixed duration of
											// 20, whatever the config says.
											final int duration = 20;

											final PotionEffect potionEffect = PotionUtil.createPotion(potion, duration, grade);

											potions.add(potionEffect);
										}
									}

									// The whole collection is replaced, even when it is empty
									// because no names resolved.
									tiredPotions = potions;

								} else if (staminaData.equalsIgnoreCase("Consume_Combat")) {

									final double value = staminaDataSection.getDouble(staminaData);

									consumeCombat = MathUtil.limitDouble(value, 0, value);

								} else if (staminaData.equalsIgnoreCase("Consume_Tools")) {

									final double value = staminaDataSection.getDouble(staminaData);

									consumeTools = MathUtil.limitDouble(value, 0, value);

								} else if (staminaData.equalsIgnoreCase("Consume_Run")) {

									final double value = staminaDataSection.getDouble(staminaData);

									consumeRun = MathUtil.limitDouble(value, 0, value);

								} else if (staminaData.equalsIgnoreCase("Bar_Length")) {

									final int value = staminaDataSection.getInt(staminaData);

									// A Bar_Length of 1 or more is passed through as the upper
									// bound, with 1 as the lower bound.
									barLength = MathUtil.limitInteger(value, 1, value);

								} else if (staminaData.equalsIgnoreCase("Bar_Symbol")) {

									barSymbol = staminaDataSection.getString(staminaData);

								} else if (staminaData.equalsIgnoreCase("Bar_Energized_Fill")) {

									barEnergizedFill = staminaDataSection.getString(staminaData);

								} else if (staminaData.equalsIgnoreCase("Bar_Energized_Empty")) {

									barEnergizedEmpty = staminaDataSection.getString(staminaData);

								} else if (staminaData.equalsIgnoreCase("Bar_Tired_Fill")) {

									barTiredFill = staminaDataSection.getString(staminaData);

								} else if (staminaData.equalsIgnoreCase("Bar_Tired_Empty")) {

									barTiredEmpty = staminaDataSection.getString(staminaData);

								} else if (staminaData.equalsIgnoreCase("Format_Actionbar")) {

									formatActionbar = staminaDataSection.getString(staminaData);
								}
							}
						}
					}
				}
			}
		}

	}

}
