// Stand-in for Bukkit's Server and for the server program that hosts the plug-in: own code, not
// Bukkit's (README). Run in a folder, it enables each jar in plugins/ and reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = message -> System.out.println("[console] " + message);

	public Server() {
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.line(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}

	/** Reads plugin.yml from the loader, registers its commands, creates the main class and enables it. */
	public void enable(ClassLoader loader) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			Map<String, Object> properties = entry.getValue() == null ? Map.of() : entry.getValue();
			PluginCommand command = new PluginCommand(entry.getKey(), (String) properties.get("usage"), plugin);
			commands.put(entry.getKey().toLowerCase(), command);
			Object aliases = properties.getOrDefault("aliases", List.of());
			for (Object alias : aliases instanceof List ? (List<?>) aliases : List.of(aliases)) {
				commands.put(alias.toString().toLowerCase(), command);
			}
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/** Runs one console line; README lists them. */
	public void line(String line) {
		String[] words = line.split("\\s+", 3);
		Player player = words.length > 1 ? players.get(words[1]) : null;
		if (line.startsWith("/")) {
			dispatchCommand(console, line.substring(1));
		} else if (words.length > 1 && words[1].startsWith("/")) {
			dispatchCommand(players.get(words[0]), line.substring(line.indexOf('/') + 1));
		} else if (words[0].equals("join")) {
			player = new Player(words[1], new Location(world, 0, 64, 0, 0, 0));
			players.put(words[1], player);
			world.getEntities().add(player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("op")) {
			player.setOp(true);
		} else if (words[0].equals("move")) {
			String[] xyz = words[2].split("\\s+");
			Location from = player.getLocation();
			player.teleport(new Location(from.getWorld(), Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]),
					Double.parseDouble(xyz[2]), from.getYaw(), from.getPitch()));
		} else if (words[0].equals("chat")) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, words[2]);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				broadcastMessage("<" + player.getName() + "> " + words[2]);
			}
		} else if (words[0].equals("kill")) {
			Player victim = players.get(words[2]);
			victim.setKiller(player);
			pluginManager.callEvent(new PlayerDeathEvent(victim));
		} else if (words[0].equals("rightclick")) {
			// Of entities equally near, the one that came last into the world is taken.
			Entity nearest = null;
			for (Entity entity : player.getLocation().getWorld().getEntities()) {
				if (entity != player && (nearest == null || entity.getLocation().distanceSquared(player.getLocation())
						<= nearest.getLocation().distanceSquared(player.getLocation()))) {
					nearest = entity;
				}
			}
			if (nearest != null) {
				pluginManager.callEvent(new PlayerInteractEntityEvent(player, nearest));
			}
		} else if (words[0].equals("click") && player.getOpenInventory() != null) {
			Inventory window = player.getOpenInventory();
			int slot = Integer.parseInt(words[2]);
			pluginManager.callEvent(new InventoryClickEvent(player, window, slot,
					slot < window.getSize() ? window.getItem(slot) : player.getInventory().getItem(slot - window.getSize())));
		} else if (words[0].equals("look")) {
			System.out.println(player);
		}
	}

	/** Runs the command named by the text's first word, or an alias of it, with the rest as arguments. */
	public boolean dispatchCommand(CommandSender sender, String text) {
		String[] words = text.trim().split("\\s+");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * Sends to every player and the console and returns nothing; Bukkit's returns the number of
	 * recipients and sends only to holders of the broadcast permission.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Exact, case-sensitive lookup; Bukkit's server also matches names ignoring case and by
	 * prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}
}
