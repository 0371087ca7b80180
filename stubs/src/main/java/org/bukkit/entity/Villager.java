// Stand-in for Bukkit's Villager: own code, not Bukkit's (README).
package org.bukkit.entity;

import org.bukkit.Location;

public class Villager extends LivingEntity {

	public Villager(Location location) {
		super(location);
	}
}
