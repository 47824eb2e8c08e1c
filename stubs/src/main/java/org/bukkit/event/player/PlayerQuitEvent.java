package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerQuitEvent. */
public class PlayerQuitEvent extends PlayerEvent {
	/**
	 * Bukkit's constructor takes this message as an argument.
	 */
	public PlayerQuitEvent(Player player) {
		super(player, player.getName() + " left the game");
	}

	public void setQuitMessage(String message) {
		this.message = message;
	}
}
