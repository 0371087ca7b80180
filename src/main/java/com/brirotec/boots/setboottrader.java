/*
 * Command executor for setboottrader: a player holding syst.setboots starts a Boottrader by giving
 * no arguments. Non-player senders, a missing permission or extra arguments all end in false.
 */
package com.brirotec.boots;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setboottrader implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!cmd.getName().equalsIgnoreCase("setboottrader")) {return false;}
		if(!(sender instanceof Player)) return false;
		
		Player p = (Player) sender;
		
		if(!p.hasPermission("syst.setboots")){p.sendMessage(ChatColor.BLUE + "[Systematic] "+ " "+ ChatColor.RED + "You do not have permissions to do that!"); return false;}
		// Only the argument-free form acts; constructing Boottrader is the whole effect, and the
		// object is not kept here.
		if(args.length == 0) {
			new Boottrader(p);
			return true;
		}else{
			p.sendMessage(ChatColor.BLUE + "[Systematic] "+ " "+ ChatColor.GREEN + "Please use /setboots!");
		}
		
		// Every other path returns false, so Bukkit also sends the usage text.
		return false;
	}

	
	
}
