/*
 * Lets a sender switch the plugin off at runtime: with no arguments it announces this and disables
 * the plugin, and otherwise it prints usage.
 */
package ch.mitetia.cjm.commands;

import ch.mitetia.cjm.CustomJoinMessage;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMDCustomJoinMessage implements CommandExecutor {
	private CustomJoinMessage main;

	public CMDCustomJoinMessage(CustomJoinMessage customJoinMessage) {
		this.main = customJoinMessage;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 0) {

			sender.sendMessage(
					String.valueOf(main.prefix) + ChatColor.GREEN + " CustomJoinMessage was disable! (reload for enable)");
			// Disabling unregisters this plugin's listeners, so the join and quit handlers stop
			// running until it is enabled again.
			main.getServer().getPluginManager().disablePlugin(main);
		} else {
			sender.sendMessage(String.valueOf(main.prefix) + ChatColor.RED + " Use: /customJoinMessage");
		}
		// Returning true in both branches keeps Bukkit from also printing the registered usage
		// text.
		return true;
	}

}
