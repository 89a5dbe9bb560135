/*
 * Starts the plugin: onEnable stores the static instance, then waits two ticks before it builds
 * the API, the plugin manager, the player holder and the task manager, sets up the main and
 * language configs, and registers the command, tab completer, listeners and components. Other code
 * reaches these objects through getInstance() and the getters, which return null until the delayed
 * task has run. Each stage after manager creation runs only while ServerUtil still reports the
 * plugin enabled, so a plugin disabled during config setup registers nothing.
 */
package com.torvovan.combatstamina.main;

import api.torvovan.combatstamina.main.CombatStaminaAPI;

import com.torvovan.combatstamina.command.CombatStaminaCommand;
import com.torvovan.combatstamina.completer.StaminaTabCompleter;
import com.torvovan.combatstamina.player.PlayerStaminaHolder;
import com.torvovan.combatstamina.manager.plugin.PluginManager;
import com.torvovan.combatstamina.listener.player.BlockBreakStaminaListener;
import com.torvovan.combatstamina.listener.player.EntityDamageStaminaListener;
import com.torvovan.combatstamina.listener.player.FoodLevelStaminaListener;
import com.torvovan.combatstamina.listener.player.PlayerJoinListener;
import com.torvovan.combatstamina.listener.player.PlayerQuitListener;
import com.torvovan.combatstamina.listener.player.PlayerShearStaminaListener;
import com.torvovan.combatstamina.listener.player.ShootBowStaminaListener;
import com.torvovan.combatstamina.listener.stamina.StaminaConsumeListener;
import com.torvovan.combatstamina.listener.stamina.StaminaMaxChangeListener;
import com.torvovan.combatstamina.listener.stamina.StaminaRegenChangeListener;
import com.torvovan.combatstamina.listener.stamina.StaminaRestoreListener;
import com.torvovan.combatstamina.task.TaskManager;

import core.praya.agarthalib.enums.main.ServerType;
import core.praya.agarthalib.utility.ServerEventUtil;
import core.praya.agarthalib.utility.ServerUtil;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.TabCompleter;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class CombatStaminaPlugin extends JavaPlugin {

	/**
	 * Static handle shared by the whole plugin; it is set at the start of onEnable and stays null
	 * before that.
	 */
	private static CombatStaminaPlugin instance;
	private final String type = "Free";
	private final String version = "1.0";
	private final String placeholder = "combatstamina";
	/**
	 * Resolved once, when the plugin object is constructed, rather than on each call to
	 * getServerType.
	 */
	private final ServerType serverType = ServerType.getServerType();

	private CombatStaminaAPI api;
	private PluginManager pluginManager;
	private PlayerStaminaHolder playerManager;
	private TaskManager taskManager;

	/**
	 * Returns null until onEnable has run.
	 */
	public static final CombatStaminaPlugin getInstance() {
		return instance;
	}

	public final String getType() {
		return type;
	}

	public final String getVersion() {
		return version;
	}

	public final String getPlaceholder() {
		return placeholder;
	}

	public final ServerType getServerType() {
		return serverType;
	}

	public final CombatStaminaAPI getApi() {
		return api;
	}

	public final PluginManager getPluginManager() {
		return pluginManager;
	}

	public final PlayerStaminaHolder getPlayerManager() {
		return playerManager;
	}

	public final TaskManager getTaskManager() {
		return taskManager;
	}
	
	@Override
	public void onEnable() {

		// Set before the delayed task is scheduled, because the task and the runnables it
		// schedules pass instance to ServerUtil and runTaskLater.
		instance = this;

		// The Bukkit scheduler runs this on the main server thread two ticks after enabling, so
		// every manager field is still null during that window.
		new BukkitRunnable() {

			@Override
			public void run() {

				// These four must run before the config setup below, which reaches the config and
				// language managers through getPluginManager().
				initApi();
				initPluginManager();
				initPlayerManager();
				initTaskManager();
				
				// Skips all setup if the plugin has already been disabled before the delayed task
				// ran.
				if (ServerUtil.isEnable(instance)) {
					
					getPluginManager().getConfigManager()
					.getMainConfig()
					.setup();
					
					getPluginManager().getLanguageManager()
					.getLanguageConfig()
					.setup();

					// Checked again because config and language setup run in between; registration
					// happens only if the plugin is still enabled afterwards.
					if (ServerUtil.isEnable(instance)) {

						// Schedule Task
						scheduleDelay(1);
						// Schedules the update manager's update two ticks after this point, so it
						// runs after the registrations below, which happen within the current
						// tick.
						update(2);

						// Register All
						registerCommand();
						registerTabCompleter();
						registerListeners();
						// Runs last, after the command, tab completer and listeners are in place.
						registerComponents();
					}
				}
			}

		}.runTaskLater(this, 2);
	}
	
	private final void initApi() {
		
		this.api = new CombatStaminaAPI();
	}
	
	private final void initPluginManager() {

		this.pluginManager = new PluginManager();
		// initialize is called right away, so getConfigManager and getLanguageManager can be used
		// in the same tick by the setup in onEnable.
		this.pluginManager.initialize();
	}
	
	private final void initPlayerManager() {
		
		this.playerManager = new PlayerStaminaHolder();
	}
	
	private final void initTaskManager() {
		
		this.taskManager = new TaskManager();
	}

	private final void scheduleDelay(int delay) {

		new BukkitRunnable() {

			@Override
			public void run() {

			}

		}.runTaskLater(instance, delay);
	}

	private final void update(int delay) {

		new BukkitRunnable() {

			@Override
			public void run() {

				// Runs inside the scheduled task, so it reads the plugin manager as it is at run
				// time.
				getPluginManager().getUpdateManager()
				.update();
			}

		}.runTaskLater(instance, delay);
	}
	
	private final void registerComponents() {

		getPluginManager().getRegisterManager()
		.registerAll();
	}

	private final void registerCommand() {

		CommandExecutor commandExecutor = new CombatStaminaCommand();

		getCommand("CombatStamina").setExecutor(commandExecutor);
	}
	
	private final void registerTabCompleter() {

		TabCompleter tabCompleter = new StaminaTabCompleter();

		getCommand("CombatStamina").setTabCompleter(tabCompleter);
	}

	/**
	 * Creates one instance of each of the eleven listeners and registers them all through
	 * ServerEventUtil; the stamina listeners handle the events fired by PlayerStaminaManager.
	 */
	private final void registerListeners() {

		Listener eventBlockBreak = new BlockBreakStaminaListener();
		Listener eventEntityDamageByEntity = new EntityDamageStaminaListener();
		Listener eventEntityShootBow = new ShootBowStaminaListener();
		Listener eventFoodLevelChange = new FoodLevelStaminaListener();
		Listener eventPlayerJoin = new PlayerJoinListener();
		Listener eventPlayerQuit = new PlayerQuitListener();
		Listener eventPlayerShearEntity = new PlayerShearStaminaListener();
		Listener eventPlayerStaminaConsume = new StaminaConsumeListener();
		Listener eventPlayerStaminaMaxChange = new StaminaMaxChangeListener();
		Listener eventPlayerStaminaRegenChange = new StaminaRegenChangeListener();
		Listener eventPlayerStaminaRestore = new StaminaRestoreListener();
		
		ServerEventUtil.registerEvent(eventBlockBreak);
		ServerEventUtil.registerEvent(eventEntityDamageByEntity);
		ServerEventUtil.registerEvent(eventEntityShootBow);
		ServerEventUtil.registerEvent(eventFoodLevelChange);
		ServerEventUtil.registerEvent(eventPlayerJoin);
		ServerEventUtil.registerEvent(eventPlayerQuit);
		ServerEventUtil.registerEvent(eventPlayerShearEntity);
		ServerEventUtil.registerEvent(eventPlayerStaminaConsume);
		ServerEventUtil.registerEvent(eventPlayerStaminaMaxChange);
		ServerEventUtil.registerEvent(eventPlayerStaminaRegenChange);
		ServerEventUtil.registerEvent(eventPlayerStaminaRestore);
	}
}
