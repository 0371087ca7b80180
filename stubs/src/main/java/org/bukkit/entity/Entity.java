// Stand-in for Bukkit's Entity: own code, not Bukkit's (README).
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

	private Location location;
	private String customName;
	private boolean customNameVisible;

	public Entity(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Always succeeds here; Bukkit's teleport can return false, for a dead entity.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public void setCustomNameVisible(boolean customNameVisible) {
		this.customNameVisible = customNameVisible;
	}
}
