// Stand-in for Bukkit's Listener: own code, not Bukkit's (README).
package org.bukkit.event;

public interface Listener {
}
