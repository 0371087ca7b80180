// Stand-in for Bukkit's Command: own code, not Bukkit's (README).
package org.bukkit.command;

public class Command {

	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
