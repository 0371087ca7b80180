package com.brirotec.Systematic;

import org.bukkit.event.Listener;

/**
 * Registers itself with the plugin's PluginManager when created; it has no handlers of its own.
 */
public class SystEventListener implements Listener{

	public SystEventListener(Systematic plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

}
