package com.torvovan.combatstamina;

import api.torvovan.combatstamina.builder.main.PlayerStaminaBuild;
import api.torvovan.combatstamina.manager.player.PlayerStaminaManagerAPI;

import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.player.PlayerStaminaManager;

import host.Console;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the plug-in from target/classes on the stand-in server, as the start command does, in a
 * folder of its own, and reads what the server prints.
 */
abstract class PluginTestBase {

	/** No regeneration, so only what a test does changes stamina. */
	static final String NO_REGEN = "Regen_Default: 0";

	@TempDir
	Path folder;
	Console console;
	Server server;
	private final PrintStream standardOut = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * Any settings go under Configuration.Stamina of the data folder's config.yml.
	 */
	void launch(String... settings) throws Exception {
		if (settings.length > 0) {
			Path config = dataFile("config.yml");
			Files.createDirectories(config.getParent());
			Files.writeString(config, "Configuration:\n  Stamina:\n    " + String.join("\n    ", settings) + "\n");
		}
		System.setOut(new PrintStream(out, true));
		console = new Console(folder.toFile(), new File("target/classes"));
		server = console.getServer();
	}

	/**
	 * Launches and lets the delayed setup and the first update run.
	 */
	void start(String... settings) throws Exception {
		launch(settings);
		tick(5);
	}

	@AfterEach
	void stop() {
		if (console != null) {
			console.stop();
			console = null;
		}
		System.setOut(standardOut);
	}

	Path dataFile(String path) {
		return folder.resolve("plugins/CombatStamina/" + path);
	}

	void tick(int ticks) {
		for (int tick = 0; tick < ticks; tick++) {
			server.getScheduler().tick();
		}
	}

	Player join(String name) {
		return server.join(name);
	}

	PlayerStaminaManagerAPI api() {
		return CombatStaminaPlugin.getInstance().getApi().getPlayerManagerAPI().getPlayerStaminaManagerAPI();
	}

	PlayerStaminaManager manager() {
		return CombatStaminaPlugin.getInstance().getPlayerManager().getPlayerStaminaManager();
	}

	double stamina(Player player) {
		return build(player).getStamina();
	}

	PlayerStaminaBuild build(Player player) {
		return api().getPlayerStaminaBuild(player);
	}

	<T extends Event> T call(T event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	/**
	 * What was printed since the last call.
	 */
	String output() {
		String printed = out.toString();
		out.reset();
		return printed;
	}

	/**
	 * What a console line prints.
	 */
	String run(String line) {
		output();
		console.execute(line);
		return output();
	}
}
