package com.brirotec.MoneySystem;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class EventFirstjoin implements Listener{

		
	@EventHandler
	
	public void onJoin(PlayerJoinEvent e){
		 Player p = e.getPlayer();
		 //When a player joins, the PointSystem folder is created if it does not exist.
		 	    MoneySystem.CreateStartFile();
			    
			    //Create a file for the joining player using their uuid. A new file starts with 50
			    //points, and a returning player keeps the balance.
			    
			    MoneySystem.createPlayerFile(p);
		 
	}
}
