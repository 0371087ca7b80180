// Stand-in for Bukkit's World: own code, not Bukkit's (README). It holds the entities standing in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Villager;

public class World {

	private final String name;
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	/** Villagers are the only creature type here. */
	public LivingEntity spawnCreature(Location location, CreatureType type) {
		Villager villager = new Villager(location);
		entities.add(villager);
		return villager;
	}
}
