// Stand-in for Bukkit's Player: own code, not Bukkit's (README). An op has every permission; a
// message prints as "[NAME] text".
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;
	private int foodLevel = 20;
	private boolean allowFlight;
	private Inventory openInventory;
	private Player killer;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/** The same name gives the same UUID in every run. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/** There are no blocks here, so the grid opens wherever it is asked for. */
	public Inventory openWorkbench(Location location, boolean force) {
		openInventory = new Inventory(10, "Crafting");
		return openInventory;
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	/** What the console's look line prints. */
	@Override
	public String toString() {
		return name + " in " + getLocation() + ", health " + getHealth() + ", food " + foodLevel + ", may fly " + allowFlight
				+ "\ninventory: " + inventory + (openInventory == null ? "" : "\nwindow " + openInventory.getTitle() + ": " + openInventory);
	}
}
