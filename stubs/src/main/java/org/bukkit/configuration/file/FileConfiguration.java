// Stand-in of the Bukkit API (no registry serves it): the settings read from one file.
package org.bukkit.configuration.file;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
}
