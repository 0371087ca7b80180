/*
 * When a player dies, the killer gets 10 points. The victim loses 5 only if they hold more than 5.
 */
package com.brirotec.MoneySystem;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class EventKill implements Listener{
	@EventHandler
	public void onKill(PlayerDeathEvent e){
		Player victim = e.getEntity();
		if(victim.getKiller() != null || victim.getKiller() instanceof Player){
			Player killer = victim.getKiller();
			killer.sendMessage("§aFor killing §c" + victim.getName() + "§a you will get 10 Points");
			MoneySystem.addPoints(killer, 10);
			// A victim with exactly 5 keeps them all. A victim with 6 drops to 1, so this branch
			// never leaves a balance below 1.
			if (MoneySystem.getPoints(victim) > 5){
			victim.sendMessage("§c You are killed by §4" + killer.getName() + "!");
			victim.sendMessage("§c You lost 5 Points!");
			MoneySystem.removePoints(victim, 5);
			}else{
				victim.sendMessage("§c You have not Money, you don't lose Money!");
			}
		}
	}

}
