// Stand-in for Bukkit's CommandExecutor: own code, not Bukkit's (README).
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
