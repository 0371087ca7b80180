// Stand-in for Bukkit's Enchantment: own code, not Bukkit's (README). Only the enchants the plug-in uses.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL, FIRE_ASPECT, KNOCKBACK, PROTECTION_ENVIRONMENTAL
}
