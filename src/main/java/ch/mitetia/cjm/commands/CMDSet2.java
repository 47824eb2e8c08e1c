/*
 * Replaces the stored quit message with the command's arguments, saves it to the plugin's config
 * file and echoes it back; with no arguments it prints usage instead.
 */
package ch.mitetia.cjm.commands;

import ch.mitetia.cjm.CustomJoinMessage;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class CMDSet2 implements CommandExecutor {
	private CustomJoinMessage main;
	private FileConfiguration config;

	public CMDSet2(CustomJoinMessage customJoinMessage) {
		this.main = customJoinMessage;
		config = main.getConfig();
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length > 0) {
			// Arguments are rejoined with single spaces and section signs become &, so the file
			// stores only the & form; e.g. args [&cBye, %PLAYER%] store "&cBye %PLAYER%".
			String qm = String.join(" ", args).replace("§", "&");
			
			config.set("CustomJoinMessage.quitMessage", qm);
			// Saving right after set keeps the change across restarts; the quit handler reads the
			// config on each event, so it applies at once.
			main.saveConfig();

			// The echo turns & back into §, previewing the colors as players will see them.
			sender.sendMessage(String.valueOf(main.prefix)+ChatColor.AQUA + "Quit Message: " +ChatColor.GRAY+qm.replace("&", "§"));
			

		} else {
			sender.sendMessage(String.valueOf(main.prefix) + ChatColor.RED + " Use: " + "/setQuitMessage <newQuitMessage>");
		}
		return true;
	}
	
	

}
