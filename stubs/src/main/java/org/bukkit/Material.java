// Stand-in for Bukkit's Material: own code, not Bukkit's (README). Only the materials the plug-in uses.
package org.bukkit;

public enum Material {
	ARROW, BOW, COOKED_BEEF, DIAMOND, DIAMOND_BOOTS, DIAMOND_SWORD, ENCHANTED_BOOK, ENDER_PEARL, EXP_BOTTLE, FISHING_ROD,
	GOLDEN_APPLE, IRON_BOOTS, LEATHER_BOOTS
}
