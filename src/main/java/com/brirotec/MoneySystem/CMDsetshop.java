/*
 * Spawns a named villager at the player's feet and gives it a long slowness effect. This happens
 * only for players who hold the setshop permission and pass no arguments.
 */
package com.brirotec.MoneySystem;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CMDsetshop implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("setshop") && (sender instanceof Player)){
			Player p = (Player) sender;
			if(p.hasPermission("syst.setshop")){
			if(args.length == 0){
				// The spawned entity is cast to Villager because spawnCreature returns a general
				// creature type for the requested kind.
				Villager v = (Villager) p.getLocation().getWorld().spawnCreature(p.getLocation(), CreatureType.VILLAGER);
				v.setCustomName("§5§lUser-Shop");
				v.setCustomNameVisible(true);
				// Duration and amplifier are both 300000, and Bukkit counts duration in ticks.
				v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 300000, 300000));
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "User-Shop was successfully set");
				return true;
			} else  {
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "Use /setshop");
			}
			} else p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "§2 You do not have Permissions to do that!");
		}
		return false;
	}

}
