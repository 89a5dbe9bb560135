// Replacement of the utility library core.praya.agarthalib (the maker's, served by no registry here),
// written from this plug-in's calls: files in a plug-in's data folder and resources of its jar.
package core.praya.agarthalib.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class FileUtil {

	public static File getFile(JavaPlugin plugin, String path) {
		return new File(plugin.getDataFolder(), path);
	}

	public static void setRaw(File folder) {
		folder.mkdirs();
	}

	public static void createFile(File file) {
		try {
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	/**
	 * Java serialization of the object into the file.
	 */
	public static void writeObject(File file, Object object) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(object);
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	/**
	 * The object that writeObject wrote into the file, or null when the file holds none.
	 */
	public static Object readObject(File file) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return in.readObject();
		} catch (IOException | ClassNotFoundException exception) {
			return null;
		}
	}

	/**
	 * Copies the jar's file of that path into the data folder.
	 */
	public static void saveResource(JavaPlugin plugin, String path) {
		plugin.saveResource(path, false);
	}

	/**
	 * The YAML file of that path inside the plug-in's jar.
	 */
	public static FileConfiguration getFileConfiguration(JavaPlugin plugin, String path) {
		try (Reader reader = new InputStreamReader(plugin.getResource(path), StandardCharsets.UTF_8)) {
			return YamlConfiguration.loadConfiguration(reader);
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	public static FileConfiguration getFileConfiguration(File file) {
		return YamlConfiguration.loadConfiguration(file);
	}
}
