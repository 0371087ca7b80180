/*
 * Replaces normal chat: each message is cancelled and broadcast again to everyone, prefixed with
 * the sender's current points, which are read from their points file on every message.
 */
package com.brirotec.MoneySystem;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class EventChat implements Listener{
	@EventHandler
    public void onChat(AsyncPlayerChatEvent e){
            Player p = e.getPlayer();
            e.setCancelled(true);
            
            
            Bukkit.broadcastMessage("§7[§a" + MoneySystem.getPoints(p) + "§7] " + "§7" + p.getName() + "§r : " + e.getMessage());
            
    }
}
