/*
 * Opens a nine-slot window of three priced boots when a player right-clicks the villager named as
 * the Boot-Trader. A click inside that window charges points through MoneySystem and gives one
 * unnamed pair of the clicked material. The villager name, the window title and the click check
 * all use one string, compared ignoring case.
 */
package com.brirotec.boots;

import com.brirotec.MoneySystem.MoneySystem;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Sells boots for points through a window opened from the villager that Boottrader spawns, as
 * ShopHandler does for the User-Shop.
 */
public class EventBoots implements Listener{

	@EventHandler
	public void onInteract(PlayerInteractEntityEvent e) {
		// equalsIgnoreCase is called on the literal, so a villager without a custom name gives
		// null here, does not match, and throws nothing.
		if(e.getRightClicked() instanceof Villager && "§6§lBoot-Trader".equalsIgnoreCase(e.getRightClicked().getCustomName())) {
			e.setCancelled(true);
			Inventory inv = Bukkit.createInventory(null, 9, "§6§lBoot-Trader");
			inv.setItem(2, boots(Material.LEATHER_BOOTS, "§aLeather Boots §7-§6 10 Points"));
			inv.setItem(4, boots(Material.IRON_BOOTS, "§aIron Boots §7-§6 50 Points"));
			inv.setItem(6, boots(Material.DIAMOND_BOOTS, "§aDiamond Boots §7-§6 100 Points"));
			e.getPlayer().openInventory(inv);
		}
	}

	private static ItemStack boots(Material type, String name) {
		ItemStack i = new ItemStack(type, 1);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}

	/**
	 * Prices are matched by material and must be kept in step with the labels set in onInteract.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(!e.getInventory().getTitle().equalsIgnoreCase("§6§lBoot-Trader")) {
			return;
		}
		e.setCancelled(true);
		// The event is cancelled first so nothing can be moved; clicks on empty slots or in the
		// player's own inventory below the window (raw slot 9 and up) then do nothing more.
		if(e.getCurrentItem() == null || e.getRawSlot() >= e.getInventory().getSize()) {
			return;
		}
		int price;
		switch(e.getCurrentItem().getType()) {
		case LEATHER_BOOTS: price = 10; break;
		case IRON_BOOTS: price = 50; break;
		case DIAMOND_BOOTS: price = 100; break;
		default: return;
		}
		Player p = (Player) e.getWhoClicked();
		// Example: with 50 points, iron boots (50) leave 0 and are given, while diamond boots
		// (100) are refused and take nothing.
		if(MoneySystem.getPoints(p) >= price) {
			MoneySystem.removePoints(p, price);
			p.getInventory().addItem(new ItemStack(e.getCurrentItem().getType(), 1));
			p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You have successfully bought the Item!");
		}else {
			p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.RED + "You don't have enough Points!");
		}
	}

}
