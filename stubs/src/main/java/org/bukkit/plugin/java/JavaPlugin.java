package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in for Bukkit's JavaPlugin; its server sets it up before the plug-in's fields. */
public class JavaPlugin {
	private final Server server = Server.loading;
	private final File configFile = new File(server.dataFolder, "config.yml");
	private FileConfiguration config;

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return server.description;
	}

	public Command getCommand(String name) {
		return server.commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Uses the saved file or else the bundled one, whereas Bukkit loads the saved file and
			// keeps the bundled one as defaults.
			try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : getClass().getResourceAsStream("/config.yml")) {
				config = new FileConfiguration(in);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			saveConfig();
		}
	}

	public void saveConfig() {
		try {
			server.dataFolder.mkdirs();
			Files.writeString(configFile.toPath(), getConfig().saveToString());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
