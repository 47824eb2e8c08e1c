/*
 * Shows the stored quit message to the sender when the command has no arguments; any argument only
 * yields a usage hint.
 */
package ch.mitetia.cjm.commands;

import ch.mitetia.cjm.CustomJoinMessage;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class CMDGet2 implements CommandExecutor {
	private CustomJoinMessage main;
	/**
	 * Taken from the plugin once at construction; every later read goes through this object.
	 */
	private FileConfiguration config;

	public CMDGet2(CustomJoinMessage customJoinMessage) {
		this.main = customJoinMessage;
		config = main.getConfig();
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 0) {

			// The text is shown raw, so color codes appear as & sequences rather than as colors,
			// unlike the quit broadcast.
			sender.sendMessage(String.valueOf(main.prefix) +ChatColor.AQUA+ " Quit Message: " +ChatColor.GRAY+ config.getString("CustomJoinMessage.quitMessage"));
		} else {
			sender.sendMessage(ChatColor.RED + "Use: /getQuitMessage");
		}
		return true;
	}

}
