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
			    
			    //Create a file for the joining player using their uuid.
			    
			    MoneySystem.createPlayerFile(p);
				
			    //Set the points of the joining player to 50 automatically
			    MoneySystem.setPoints(p, 50);
		 
	}
}
