// Stand-in for Bukkit's LivingEntity: own code, not Bukkit's (README).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {

	private final List<PotionEffect> potionEffects = new ArrayList<>();
	private double health = 20;

	public LivingEntity(Location location) {
		super(location);
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Takes any value; Bukkit throws for health outside zero to maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return potionEffects.add(effect);
	}
}
