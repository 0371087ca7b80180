package com.brirotec.boots;

import org.bukkit.ChatColor;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Spawns the named villager that EventBoots opens the boot window for, at the player's position.
 */
public class Boottrader {

	public Boottrader(Player p) {
		Villager v = (Villager) p.getLocation().getWorld().spawnCreature(p.getLocation(), CreatureType.VILLAGER);
		v.setCustomName("§6§lBoot-Trader");
		v.setCustomNameVisible(true);
		// Slowed like the User-Shop villager in CMDsetshop, so it stays nearly still.
		v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 300000, 300000));
		p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "Boot-Trader was successfully set");
	}

}
