/*
 * Keeps each player's point balance under the single key Points, in a YAML file named from their
 * UUID inside the PointSystem folder. Every read or change loads the file anew, and every change
 * saves it at once, so no balance is held in memory. The four balance methods are synchronized on
 * the class, so a read-modify-write such as addPoints cannot interleave with another balance call
 * from a different thread, such as the async chat handler.
 */
package com.brirotec.MoneySystem;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class MoneySystem{

	public static synchronized int getPoints(Player p) {
		    File playerFile = new File("plugins/Systematic/PointSystem/" + p.getUniqueId() + ".yml");
		    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(playerFile);
		    // A missing file or key reads as 0.
		    return cfg.getInt("Points");
		    
	   }

	public static synchronized void setPoints(Player p, int amount) {
		    File playerFile = new File("plugins/Systematic/PointSystem/" + p.getUniqueId() + ".yml");
		    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(playerFile);
		    cfg.set("Points", amount);
			try {
				cfg.save(playerFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		
	    }

		public static synchronized void addPoints(Player p, int amount) {
		    File playerFile = new File("plugins/Systematic/PointSystem/" + p.getUniqueId() + ".yml");
		    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(playerFile);
		    // Any int is accepted, so a negative amount lowers the balance, and the sum can go
		    // below zero.
		    cfg.set("Points", cfg.getInt("Points") + amount);
			try {
				cfg.save(playerFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		
	    }

		public static synchronized void removePoints(Player p, int amount) {
		    File playerFile = new File("plugins/Systematic/PointSystem/" + p.getUniqueId() + ".yml");
		    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(playerFile);
		    cfg.set("Points", cfg.getInt("Points") - amount);
			try {
				cfg.save(playerFile);
			} catch (IOException e) {
				e.printStackTrace();
			} 
	    }
		
		public static void CreateStartFile(){
			File statsFolder = new File("plugins/Systematic/PointSystem/");
		    if (!statsFolder.exists()){
		    	statsFolder.mkdirs();
		    }
		}
		
		public static void createPlayerFile(Player p){
			  File playerFile = new File("plugins/Systematic/PointSystem/" + p.getUniqueId() + ".yml");
			  YamlConfiguration cfg = YamlConfiguration.loadConfiguration(playerFile);
			// createNewFile throws IOException when the PointSystem folder is missing, so
			// CreateStartFile must run first, as the join handler does. Only a player with no file
			// gets the 50 points.
			if (!playerFile.exists()){
			      try{
				      playerFile.createNewFile();
				      cfg.set("Points", 50);
				      cfg.save(playerFile);
			      }catch (IOException e){
				      e.printStackTrace();
			        }
			      }
		}
		
	}
