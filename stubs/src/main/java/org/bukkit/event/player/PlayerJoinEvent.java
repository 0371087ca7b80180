// Stand-in for Bukkit's PlayerJoinEvent: own code, not Bukkit's (README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

	public PlayerJoinEvent(Player player) {
		super(player);
	}
}
