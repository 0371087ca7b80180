/*
 * Runs a points shop opened from a villager named with the shop title. Right-clicking such a
 * villager builds a 36-slot window of priced display items, and clicking one of them in that
 * window charges the clicker's points through MoneySystem and hands over a fresh copy of the
 * goods. The two handlers share only the title string, which is at once the villager's name, the
 * window's title and the key the click handler matches on, so all three must stay identical. Each
 * price appears twice, in a display name and in the matching click branch's check and deduction,
 * and the two must be kept in step by hand.
 */
package com.brirotec.MoneySystem;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ShopHandler implements Listener{

	/**
	 * Runs for every inventory click on the server, so all shop logic is kept inside the title
	 * check below.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		
		// getWhoClicked returns a HumanEntity. This cast to Player is made before the title check,
		// so it applies to every click, not just clicks in the shop.
		Player p = (Player) e.getWhoClicked();
		
		// The window is recognised only by its title, compared ignoring case, so any other
		// inventory with this title would be treated as the shop too.
		if(e.getInventory().getTitle().equalsIgnoreCase("§5§lUser-Shop")) {
			
			// Cancelling before the slot checks means no item can be moved while the shop is open,
			// including in the player's own inventory. Purchases only ever add new stacks.
			e.setCancelled(true);
			
			// Clicks on empty slots or outside the window carry no item, and clicks in the player's
			// own inventory below the shop buy nothing. Every branch below reads its type, so this
			// return has to come first.
			if(e.getCurrentItem() == null || e.getRawSlot() >= e.getInventory().getSize()) {
				return;
			}
			
			// The check is >= rather than >, so with exactly 5 points a player can buy the
			// bottles. With 4 points only the refusal message is sent and no points are removed.
			if(e.getCurrentItem().getType() == Material.EXP_BOTTLE) {
				
				if(MoneySystem.getPoints(p) >= 5) {
					
					MoneySystem.removePoints(p, 5);
					// The amount 5 matches the stack shown in slot 1, so the buyer gets what the
					// window displays.
					p.getInventory().addItem(new ItemStack(Material.EXP_BOTTLE, 5));
					p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You have successfully bought the Item!");
					
				}else {
					
					p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.RED + "You don't have enough Points!");
					
				}
				
			}
			
			if(e.getCurrentItem().getType() == Material.DIAMOND) {
				
				if(MoneySystem.getPoints(p) >= 100) {
					
					MoneySystem.removePoints(p, 100);
					p.getInventory().addItem(new ItemStack(Material.DIAMOND, 1));
					p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You have successfully bought the Item!");
					
				}else {
					
					p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.RED + "You don't have enough Points!");
					
				}
				
			}
			
			// The && short-circuits, so the cast to EnchantmentStorageMeta only runs once the type
			// is ENCHANTED_BOOK, whose meta has that type. All four book branches share this
			// material and are told apart only by which stored enchantment the clicked book holds.
			if(e.getCurrentItem().getType() == Material.ENCHANTED_BOOK
					&& ((EnchantmentStorageMeta) e.getCurrentItem().getItemMeta()).hasStoredEnchant(Enchantment.DAMAGE_ALL)) {
				
				// The sold book is built new rather than copied from the clicked display book, so
				// it carries the enchantment but not the priced display name.
				ItemStack book = new ItemStack(Material.ENCHANTED_BOOK, 1);
				EnchantmentStorageMeta bookmeta = (EnchantmentStorageMeta) book.getItemMeta();
				
				bookmeta.addStoredEnchant(Enchantment.DAMAGE_ALL, 3, true);
				book.setItemMeta(bookmeta);
				
				// The book is built before the points check and is simply dropped when the player
				// cannot pay.
				if(MoneySystem.getPoints(p) >= 150) {
					
					MoneySystem.removePoints(p, 150);
					p.getInventory().addItem(book);
					p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You have successfully bought this Item!");
					
				}else {
					
					p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.RED + "You don't have enough Points!");
					
				}
				
			}
		
		// Each shop book stores exactly one enchantment, so a click on a shop book matches only
		// one of the book branches.
		if(e.getCurrentItem().getType() == Material.ENCHANTED_BOOK
				&& ((EnchantmentStorageMeta) e.getCurrentItem().getItemMeta()).hasStoredEnchant(Enchantment.PROTECTION_ENVIRONMENTAL)) {
			
			ItemStack book = new ItemStack(Material.ENCHANTED_BOOK, 1);
			EnchantmentStorageMeta bookmeta = (EnchantmentStorageMeta) book.getItemMeta();
			
			bookmeta.addStoredEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
			book.setItemMeta(bookmeta);
			
			if(MoneySystem.getPoints(p) >= 150) {
				
				MoneySystem.removePoints(p, 150);
				p.getInventory().addItem(book);
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You have successfully bought this Item!");
				
			}else {
				
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.RED + "You don't have enough Points!");
				
			}
			
		}
		
		if(e.getCurrentItem().getType() == Material.ENCHANTED_BOOK
				&& ((EnchantmentStorageMeta) e.getCurrentItem().getItemMeta()).hasStoredEnchant(Enchantment.FIRE_ASPECT)) {
			
			ItemStack book = new ItemStack(Material.ENCHANTED_BOOK, 1);
			EnchantmentStorageMeta bookmeta = (EnchantmentStorageMeta) book.getItemMeta();
			
			bookmeta.addStoredEnchant(Enchantment.FIRE_ASPECT, 1, true);
			book.setItemMeta(bookmeta);
			
			if(MoneySystem.getPoints(p) >= 150) {
				
				MoneySystem.removePoints(p, 150);
				p.getInventory().addItem(book);
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You have successfully bought this Item!");
				
			}else {
				
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.RED + "You don't have enough Points!");
				
			}
			
		}
		
		// Four pearls for 20 points, matching the stack of 4 shown in slot 2.
		if(e.getCurrentItem().getType() == Material.ENDER_PEARL) {
			
			if(MoneySystem.getPoints(p) >= 20) {
				
				MoneySystem.removePoints(p, 20);
				p.getInventory().addItem(new ItemStack(Material.ENDER_PEARL, 4));
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You have successfully bought the Item!");
				
			}else {
				
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.RED + "You don't have enough Points!");
				
			}
			
		}
		
		// At 200 points the sword is the dearest item, so a player needs at least that balance for
		// this branch to pay out.
		if(e.getCurrentItem().getType() == Material.DIAMOND_SWORD) {
			
			if(MoneySystem.getPoints(p) >= 200) {
				
				MoneySystem.removePoints(p, 200);
				p.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD, 1));
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You have successfully bought the Item!");
				
			}else {
				
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.RED + "You don't have enough Points!");
				
			}
			
		}
		
		if(e.getCurrentItem().getType() == Material.FISHING_ROD) {
			
			if(MoneySystem.getPoints(p) >= 30) {
				
				MoneySystem.removePoints(p, 30);
				p.getInventory().addItem(new ItemStack(Material.FISHING_ROD, 1));
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You have successfully bought the Item!");
				
			}else {
				
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.RED + "You don't have enough Points!");
				
			}
			
		}
		
		if(e.getCurrentItem().getType() == Material.BOW) {
			
			if(MoneySystem.getPoints(p) >= 50) {
				
				MoneySystem.removePoints(p, 50);
				p.getInventory().addItem(new ItemStack(Material.BOW, 1));
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You have successfully bought the Item!");
				
			}else {
				
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.RED + "You don't have enough Points!");
				
			}
				
		}
		
		// Arrows cost the same 5 points as the bottles but give 4, matching the stack in slot 3.
		if(e.getCurrentItem().getType() == Material.ARROW) {
			
			if(MoneySystem.getPoints(p) >= 5) {
				
				MoneySystem.removePoints(p, 5);
				p.getInventory().addItem(new ItemStack(Material.ARROW, 4));
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You have successfully bought the Item!");
				
			}else {
				
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.RED + "You don't have enough Points!");
				
			}
			
		}
		
		if(e.getCurrentItem().getType() == Material.GOLDEN_APPLE) {
			
			if(MoneySystem.getPoints(p) >= 50) {
				
				MoneySystem.removePoints(p, 50);
				p.getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 1));
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You have successfully bought the Item!");
				
			}else {
				
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.RED + "You don't have enough Points!");
				
			}
			
		}
		
		// Eight steaks for 10 points, matching the stack of 8 shown in slot 28.
		if(e.getCurrentItem().getType() == Material.COOKED_BEEF) {
			
			if(MoneySystem.getPoints(p) >= 10) {
				
				MoneySystem.removePoints(p, 10);
				p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 8));
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You have successfully bought the Item!");
				
			}else {
				
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.RED + "You don't have enough Points!");
				
			}
			
		}
		
		// Knockback is sold at level 1 like Fire Aspect, while Sharpness and Protection are sold
		// at level 3. The display book in slot 12 uses the same level.
		if(e.getCurrentItem().getType() == Material.ENCHANTED_BOOK
				&& ((EnchantmentStorageMeta) e.getCurrentItem().getItemMeta()).hasStoredEnchant(Enchantment.KNOCKBACK)) {
			
			ItemStack book = new ItemStack(Material.ENCHANTED_BOOK, 1);
			EnchantmentStorageMeta bookmeta = (EnchantmentStorageMeta) book.getItemMeta();
			
			bookmeta.addStoredEnchant(Enchantment.KNOCKBACK, 1, true);
			book.setItemMeta(bookmeta);
			
			if(MoneySystem.getPoints(p) >= 150) {
				
				MoneySystem.removePoints(p, 150);
				p.getInventory().addItem(book);
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You have successfully bought this Item!");
				
			}else {
				
				p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.RED + "You don't have enough Points!");
				
			}
			
		}
		
		}

	}
	
	/**
	 * Runs on every right-click of an entity. Only villagers whose custom name equals the shop
	 * title, ignoring case, open the shop.
	 */
	@EventHandler
	public void onInteract(PlayerInteractEntityEvent e) {
		
		Player p = e.getPlayer();
		
		if(e.getRightClicked() instanceof Villager) {
			
			Villager v = (Villager) e.getRightClicked();
			
			// Calling equalsIgnoreCase on the constant means an unnamed villager, whose custom
			// name is null, just yields false instead of throwing.
			if("§5§lUser-Shop".equalsIgnoreCase(v.getCustomName())) {
				// Cancelling keeps the villager's own trading window from opening in place of the
				// shop.
				e.setCancelled(true);
				
				// No holder is given. The 36 slots form four rows of nine, and a slot index is
				// row*9+column, so slot 20 is row 2, column 2. This title must match the one
				// onClick tests.
				Inventory inv = Bukkit.createInventory(null, 36, "§5§lUser-Shop");
				
				ItemStack i1 = new ItemStack(Material.DIAMOND, 1);
				ItemMeta i1m = i1.getItemMeta();
				// The price in each display name is for show only. onClick decides what to sell by
				// material and stored enchantment, never by name.
				i1m.setDisplayName("§aDiamond §7-§6 100 Points");
				i1.setItemMeta(i1m);
				// Rows group the goods: row 0 holds slots 0 to 3 (diamond, bottles, pearls,
				// arrows), row 1 the four books at 9 to 12, row 2 the sword, rod and bow at 18 to
				// 20, and row 3 the apple and beef at 27 and 28.
				inv.setItem(0, i1);
				
				// The same Inventory object goes on being filled after it is opened, so later
				// setItem calls land in the window the player already sees.
				p.openInventory(inv);
				
				ItemStack i2 = new ItemStack(Material.ENCHANTED_BOOK, 1);
				ItemMeta i2m = i2.getItemMeta();
				((EnchantmentStorageMeta) i2m).addStoredEnchant(Enchantment.DAMAGE_ALL, 3, true);
				i2m.setDisplayName("§aSharpness Book §7-§6 150 Points");
				i2.setItemMeta(i2m);
				inv.setItem(10, i2);
				
				p.openInventory(inv);
				
				// The display stack holds 5 bottles, matching what onClick gives for 5 points.
				ItemStack i3 = new ItemStack(Material.EXP_BOTTLE, 5);
				ItemMeta i3m = i3.getItemMeta();
				i3m.setDisplayName("§aEXP-Bootle §7-§6 5 Points");
				i3.setItemMeta(i3m);
				inv.setItem(1, i3);
				
				p.openInventory(inv);
				
				ItemStack i4 = new ItemStack(Material.ENCHANTED_BOOK, 1);
				ItemMeta i4m = i4.getItemMeta();
				((EnchantmentStorageMeta) i4m).addStoredEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
				i4m.setDisplayName("§aProtection Book §7-§6 150 Points");
				i4.setItemMeta(i4m);
				inv.setItem(9, i4);
				
				p.openInventory(inv);
				
				ItemStack i5 = new ItemStack(Material.ENCHANTED_BOOK, 1);
				ItemMeta i5m = i5.getItemMeta();
				((EnchantmentStorageMeta) i5m).addStoredEnchant(Enchantment.FIRE_ASPECT, 1, true);
				i5m.setDisplayName("§aFire Aspect Book §7-§6 150 Points");
				i5.setItemMeta(i5m);
				inv.setItem(11, i5);
				
				p.openInventory(inv);
				
				ItemStack i6 = new ItemStack(Material.ENDER_PEARL, 4);
				ItemMeta i6m = i6.getItemMeta();
				i6m.setDisplayName("§aEnderpearls §7-§6 20 Points");
				i6.setItemMeta(i6m);
				inv.setItem(2, i6);
				
				p.openInventory(inv);
				
				ItemStack i7 = new ItemStack(Material.DIAMOND_SWORD, 1);
				ItemMeta i7m = i7.getItemMeta();
				i7m.setDisplayName("§aDiamond Sword §7-§6 200 Points");
				i7.setItemMeta(i7m);
				inv.setItem(18, i7);
				
				p.openInventory(inv);
				
				ItemStack i8 = new ItemStack(Material.FISHING_ROD, 1);
				ItemMeta i8m = i8.getItemMeta();
				i8m.setDisplayName("§aFishing Rod §7-§6 30 Points");
				i8.setItemMeta(i8m);
				inv.setItem(19, i8);
				
				p.openInventory(inv);
				
				ItemStack i9 = new ItemStack(Material.BOW, 1);
				ItemMeta i9m = i9.getItemMeta();
				i9m.setDisplayName("§aBow §7-§6 50 Points");
				i9.setItemMeta(i9m);
				inv.setItem(20, i9);
				
				p.openInventory(inv);
				
				ItemStack i10 = new ItemStack(Material.ARROW, 4);
				ItemMeta i10m = i10.getItemMeta();
				i10m.setDisplayName("§aArrow §7-§6 5 Points");
				i10.setItemMeta(i10m);
				inv.setItem(3, i10);
				
				p.openInventory(inv);
				
				ItemStack i11 = new ItemStack(Material.GOLDEN_APPLE, 1);
				ItemMeta i11m = i11.getItemMeta();
				i11m.setDisplayName("§aGolden Apple §7-§6 50 Points");
				i11.setItemMeta(i11m);
				inv.setItem(27, i11);
				
				p.openInventory(inv);
				
				// The display stack holds 8 steaks, the same amount onClick adds for 10 points.
				ItemStack i12 = new ItemStack(Material.COOKED_BEEF, 8);
				ItemMeta i12m = i12.getItemMeta();
				i12m.setDisplayName("§aCooked Beef §7-§6 10 Points");
				i12.setItemMeta(i12m);
				inv.setItem(28, i12);
				
				p.openInventory(inv);
				
				ItemStack i13 = new ItemStack(Material.ENCHANTED_BOOK, 1);
				ItemMeta i13m = i13.getItemMeta();
				((EnchantmentStorageMeta) i13m).addStoredEnchant(Enchantment.KNOCKBACK, 1, true);
				i13m.setDisplayName("§aKnockback Book §7-§6 150 Points");
				i13.setItemMeta(i13m);
				inv.setItem(12, i13);
				
				p.openInventory(inv);
				
			}
		
		}
		
	}
	
}
