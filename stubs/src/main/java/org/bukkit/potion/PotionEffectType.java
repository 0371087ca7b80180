// Stand-in for Bukkit's PotionEffectType: own code, not Bukkit's (README).
package org.bukkit.potion;

public enum PotionEffectType {
	SLOW
}
