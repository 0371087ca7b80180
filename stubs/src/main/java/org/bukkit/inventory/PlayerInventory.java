// Stand-in for Bukkit's PlayerInventory: own code, not Bukkit's (README).
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(36, "Inventory");
	}

	/** Each item goes into the first empty slot; with none left it is lost. */
	public void addItem(ItemStack... newItems) {
		for (ItemStack item : newItems) {
			for (int slot = 0; slot < getSize(); slot++) {
				if (getItem(slot) == null) {
					setItem(slot, item);
					break;
				}
			}
		}
	}
}
