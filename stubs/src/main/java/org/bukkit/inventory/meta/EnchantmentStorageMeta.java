// Stand-in for Bukkit's EnchantmentStorageMeta: own code, not Bukkit's (README).
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentStorageMeta extends ItemMeta {

	private final Map<Enchantment, Integer> storedEnchants = new EnumMap<>(Enchantment.class);

	/** Every level is taken here, as if ignoreLevelRestriction were always set. */
	public boolean addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		storedEnchants.put(enchantment, level);
		return true;
	}

	public boolean hasStoredEnchant(Enchantment enchantment) {
		return storedEnchants.containsKey(enchantment);
	}

	@Override
	public String toString() {
		return super.toString() + " " + storedEnchants;
	}
}
