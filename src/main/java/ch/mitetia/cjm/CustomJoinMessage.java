/*
 * Turns the config's join and quit texts into the server's join and quit broadcasts, and wires up
 * five commands that read, rewrite or switch off this behavior. onEnable hands each command
 * executor this plugin instance, subscribes both event handlers and writes the default config. The
 * handlers look up the text on every event, so edits from the set commands apply to the next join
 * or quit.
 */
package ch.mitetia.cjm;

import ch.mitetia.cjm.commands.CMDCustomJoinMessage;
import ch.mitetia.cjm.commands.CMDGet;
import ch.mitetia.cjm.commands.CMDGet2;
import ch.mitetia.cjm.commands.CMDSet;
import ch.mitetia.cjm.commands.CMDSet2;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CustomJoinMessage extends JavaPlugin implements Listener {
	/**
	 * Read once when the plugin object is built, so later prefix edits in the config are not seen
	 * by this field.
	 */
	public String prefix = getConfig().getString("CustomJoinMessage.prefix");

	@Override
	public void onEnable() {
		super.onEnable();
		getCommand("getJoinMessage").setExecutor(new CMDGet(this));
		getCommand("setJoinMessage").setExecutor(new CMDSet(this));
		getCommand("getQuitMessage").setExecutor(new CMDGet2(this));
		getCommand("setQuitMessage").setExecutor(new CMDSet2(this));
		getCommand("customJoinMessage").setExecutor(new CMDCustomJoinMessage(this));
		getServer().getPluginManager().registerEvents(this, this);
		saveDefaultConfig();
		// If the description's author list lacks the expected name, the plugin disables itself
		// right after setup.
		if (!this.getDescription().getAuthors().contains("ExampleAuthor")) {
			getServer().getPluginManager().disablePlugin(this);
			System.out.println("[CustomJoinMessage] Bow Battle was desactivated because the author was modified!");
		}
	}
	
	@EventHandler
	public void onJoin (PlayerJoinEvent e) {
		// Example: stored "&e%PLAYER% joined" for player Steve becomes "§eSteve joined", since
		// Minecraft reads § as a color code.
		e.setJoinMessage(getConfig().getString("CustomJoinMessage.joinMessage").replace("%PLAYER%", e.getPlayer().getName()).replace("&", "§"));
	}
	
	@EventHandler
	public void onQuit (PlayerQuitEvent e) {
		e.setQuitMessage(getConfig().getString("CustomJoinMessage.quitMessage").replace("%PLAYER%", e.getPlayer().getName()).replace("&", "§"));
	}
}
