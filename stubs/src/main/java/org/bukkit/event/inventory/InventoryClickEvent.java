// Stand-in for Bukkit's InventoryClickEvent: own code, not Bukkit's (README).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final Player whoClicked;
	private final Inventory inventory;
	private final int rawSlot;
	private final ItemStack currentItem;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, int rawSlot, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.rawSlot = rawSlot;
		this.currentItem = currentItem;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	/** The window's top inventory. */
	public Inventory getInventory() {
		return inventory;
	}

	/** The window's slots come first, then those of the player's inventory. */
	public int getRawSlot() {
		return rawSlot;
	}

	/** Null for an empty slot. */
	public ItemStack getCurrentItem() {
		return currentItem;
	}
}
