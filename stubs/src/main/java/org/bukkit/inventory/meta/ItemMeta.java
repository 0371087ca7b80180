// Stand-in for Bukkit's ItemMeta: own code, not Bukkit's (README).
package org.bukkit.inventory.meta;

public class ItemMeta {

	private String displayName;

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public String toString() {
		return displayName == null ? "" : " " + displayName;
	}
}
