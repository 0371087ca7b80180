// Stand-in for Bukkit's CommandSender: own code, not Bukkit's (README).
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
