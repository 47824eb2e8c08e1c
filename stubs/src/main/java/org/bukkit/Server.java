package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for a Bukkit server and its plugin manager. */
public class Server {
	public static Server loading;
	public final PluginDescriptionFile description;
	public final File dataFolder;
	public final Map<Object, Command> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final CommandSender console;

	public Server(ClassLoader loader, InputStream pluginYml, File pluginFolder, CommandSender console) throws Exception {
		this.console = console;
		description = new PluginDescriptionFile(pluginYml);
		dataFolder = new File(pluginFolder, (String) description.yaml.get("name"));
		for (Object name : ((Map<?, ?>) description.yaml.get("commands")).keySet()) {
			commands.put(name, new Command());
		}
		loading = this;
		((JavaPlugin) loader.loadClass((String) description.yaml.get("main")).getConstructor().newInstance()).onEnable();
	}

	/**
	 * Returns this same object, where Bukkit gives a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Ignores its argument and drops every listener and command, where Bukkit disables only the
	 * given plugin.
	 */
	public void disablePlugin(JavaPlugin plugin) {
		listeners.clear();
		commands.clear();
	}

	public void run(BufferedReader in) throws Exception {
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().replaceFirst("^/", "").split(" +");
			Command command = commands.get(words[0]);
			if (words.length == 2 && words[0].matches("join|quit")) {
				PlayerEvent event = words[0].equals("join") ? new PlayerJoinEvent(() -> words[1]) : new PlayerQuitEvent(() -> words[1]);
				for (Listener listener : listeners) {
					for (Method method : listener.getClass().getMethods()) {
						if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
							method.invoke(listener, event);
						}
					}
				}
				console.sendMessage(event.message);
			} else if (command == null) {
				console.sendMessage("Unknown command");
			} else {
				// The result is ignored, whereas Bukkit sends the usage from plugin.yml when
				// onCommand returns false.
				command.executor.onCommand(console, command, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}

	public static void main(String[] args) throws Exception {
		File jar = new File(args[0]).getAbsoluteFile();
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		new Server(loader, loader.getResourceAsStream("plugin.yml"), jar.getParentFile(), System.out::println)
				.run(new BufferedReader(new InputStreamReader(System.in)));
	}
}
