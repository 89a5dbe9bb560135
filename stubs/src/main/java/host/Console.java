/*
 * The console of the stand-in server (the host's part; no real server can be had here). It starts
 * a server in the working directory with the PlaceholderAPI and MVdWPlaceholderAPI stand-ins and
 * the plug-in jar named on the command line, then reads one verb a line from standard input and
 * prints what happened; time passes only on "tick". At the end of input the online players quit
 * and the plug-in is disabled.
 */
package host;

import be.maximvdw.placeholderapi.PlaceholderAPI;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Arrays;

import me.clip.placeholderapi.PlaceholderAPIPlugin;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Console {

	private final Server server;
	private final JavaPlugin plugin;

	public Console(File folder, File pluginFile) throws Exception {
		server = new Server(folder);
		PluginManager pluginManager = server.getPluginManager();
		pluginManager.enablePlugin(pluginManager.addPlugin(new PlaceholderAPIPlugin(), described("PlaceholderAPI"), null));
		pluginManager.enablePlugin(pluginManager.addPlugin(new PlaceholderAPI(), described("MVdWPlaceholderAPI"), null));
		plugin = pluginManager.loadPlugin(pluginFile);
		pluginManager.enablePlugin(plugin);
	}

	private static YamlConfiguration described(String name) {
		return YamlConfiguration.loadConfiguration(new StringReader("name: " + name + "\nversion: stand-in"));
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("."), new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.isBlank()) {
				console.execute(line.replaceAll("^\\s+", ""));
			}
		}
		console.stop();
	}

	public Server getServer() {
		return server;
	}

	public void stop() {
		for (Player player : server.getOnlinePlayers()) {
			server.quit(player);
		}
		server.getPluginManager().disablePlugin(plugin);
	}

	/**
	 * One console line: a verb, mostly a player's name, then what the verb takes.
	 */
	public void execute(String line) {
		String[] words = line.split(" ", 3);
		String rest = words.length > 2 ? words[2] : "";
		try {
			switch (words[0].toLowerCase()) {
			case "join":
				server.join(words[1]);
				print(words[1] + " joined");
				break;
			case "quit":
				server.quit(player(words[1]));
				print(words[1] + " left");
				break;
			case "op":
				player(words[1]).setOp(true);
				print(words[1] + " is op");
				break;
			case "tick":
				for (int tick = words.length > 1 ? Integer.parseInt(words[1]) : 1; tick > 0; tick--) {
					server.getScheduler().tick();
				}
				print("tick " + server.getScheduler().getCurrentTick());
				break;
			case "sprint":
				player(words[1]).setSprinting(rest.equalsIgnoreCase("on"));
				print(words[1] + " sprinting " + player(words[1]).isSprinting());
				break;
			case "break":
				print("break " + (cancelled(new BlockBreakEvent(player(words[1]))) ? "cancelled" : "done"));
				break;
			case "shear":
				print("shear " + (cancelled(new PlayerShearEntityEvent(player(words[1]))) ? "cancelled" : "done"));
				break;
			case "hit":
			case "arrow":
				Player damager = player(words[1]);
				EntityDamageByEntityEvent damage = new EntityDamageByEntityEvent(words[0].equalsIgnoreCase("hit") ? damager
						: new Projectile(damager, new Vector(0, 0, 1)), Double.parseDouble(rest));
				print(cancelled(damage) ? "hit cancelled" : "damage " + damage.getDamage());
				break;
			case "shoot":
				Player shooter = player(words[1]);
				Projectile arrow = new Projectile(shooter, new Vector(0, 0, Double.parseDouble(rest)));
				print(cancelled(new EntityShootBowEvent(shooter, arrow)) ? "shot cancelled" : "arrow speed " + arrow.getVelocity().length());
				break;
			case "food":
				Player eater = player(words[1]);
				FoodLevelChangeEvent food = new FoodLevelChangeEvent(eater, Integer.parseInt(rest));
				if (!cancelled(food)) {
					eater.setFoodLevel(food.getFoodLevel());
				}
				print("food " + (food.isCancelled() ? "cancelled, " : "") + "level " + eater.getFoodLevel());
				break;
			case "cmd":
				if (!server.dispatchCommand(sender(words[1]), rest)) {
					print("unknown command");
				}
				break;
			case "tab":
				String[] typed = rest.split(" ", -1);
				print("suggestions " + server.getPluginCommand(typed[0]).tabComplete(sender(words[1]), typed[0], Arrays.copyOfRange(typed, 1, typed.length)));
				break;
			case "papi":
				print(PlaceholderAPIPlugin.setPlaceholders(player(words[1]), rest));
				break;
			case "mvdw":
				print(PlaceholderAPI.replacePlaceholders(player(words[1]), rest));
				break;
			case "status":
				Player player = player(words[1]);
				print(player.getName() + ": food " + player.getFoodLevel() + ", level " + player.getLevel() + ", exp " + player.getExp() + ", sprinting "
						+ player.isSprinting() + ", effects " + player.getActivePotionEffects());
				break;
			default:
				print("unknown verb " + words[0]);
			}
		} catch (RuntimeException exception) {
			print("error: " + exception);
		}
	}

	/**
	 * Fires the event and tells whether a listener cancelled it.
	 */
	private boolean cancelled(Event event) {
		server.getPluginManager().callEvent(event);
		return ((Cancellable) event).isCancelled();
	}

	private Player player(String name) {
		Player player = server.getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private CommandSender sender(String name) {
		return name.equalsIgnoreCase("console") ? server.getConsoleSender() : player(name);
	}

	private static void print(String line) {
		System.out.println(line);
	}
}
