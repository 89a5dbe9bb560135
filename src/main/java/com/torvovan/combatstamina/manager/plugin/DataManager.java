package com.torvovan.combatstamina.manager.plugin;

import java.io.File;
import java.util.HashMap;

/**
 * Paths of the plugin's files and folders, relative to its data folder and its jar.
 */
public class DataManager {

	private final HashMap<String, String> paths = new HashMap<String, String>();

	protected DataManager() {

		this.paths.put("Path_File_Config", "config.yml");
		this.paths.put("Path_File_Language", "language.yml");
		this.paths.put("Path_File_Placeholder", "placeholder.yml");
		this.paths.put("Path_Folder_Data_Player", "Data" + File.separator + "Player");
	}

	/**
	 * Null for an id that names no path.
	 */
	public final String getPath(String id) {

		return this.paths.get(id);
	}
}
