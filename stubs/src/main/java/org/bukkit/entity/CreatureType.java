// Stand-in for Bukkit's CreatureType: own code, not Bukkit's (README).
package org.bukkit.entity;

public enum CreatureType {
	VILLAGER
}
