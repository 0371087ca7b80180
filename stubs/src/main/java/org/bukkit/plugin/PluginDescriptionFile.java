// Stand-in for Bukkit's PluginDescriptionFile: own code, not Bukkit's (README). It reads what
// plugin.yml holds.
package org.bukkit.plugin;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class PluginDescriptionFile {

	private final Map<String, Object> yml;

	/**
	 * Bukkit rejects a plugin.yml lacking name, version or main, but this stub checks none of
	 * them.
	 */
	public PluginDescriptionFile(Map<String, Object> yml) {
		this.yml = yml;
	}

	public String getName() {
		return (String) yml.get("name");
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	public String getMain() {
		return (String) yml.get("main");
	}

	public List<String> getAuthors() {
		return (List<String>) yml.getOrDefault("authors", List.of());
	}

	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
	}
}
