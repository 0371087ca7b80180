/*
 * Checks the plug-in end to end. Before each test, start clears the plugins folder, sends standard
 * output and error into one buffer, and enables the plug-in on a new Server, which replaces the
 * one Bukkit's static methods return, so each test has a fresh world and players. Tests feed
 * console lines through run, which returns only what those lines printed. They read points
 * straight from each player's YAML file under plugins/Systematic/PointSystem.
 */
package com.brirotec.Systematic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import com.brirotec.MoneySystem.MoneySystem;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Loads the plug-in as the stand-in server does (plugin.yml, main class, onEnable) and drives it
 * with the server's console lines. Runs in target/run, which each test empties of plugins/ first.
 */
public class SystematicTest {

	private final PrintStream systemOut = System.out;
	private final PrintStream systemErr = System.err;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// The path is relative, so it resolves against the working directory; walking in reverse
		// order deletes files before the folders holding them, so no points or setback file
		// survives from an earlier test.
		Path plugins = Path.of("plugins");
		if (Files.exists(plugins)) {
			try (Stream<Path> files = Files.walk(plugins)) {
				files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
		}
		// UTF-8 on both writing and reading keeps the § colour codes intact in the compared text.
		PrintStream capture = new PrintStream(out, true, StandardCharsets.UTF_8);
		System.setOut(capture);
		System.setErr(capture);
		server = new Server();
		server.enable(getClass().getClassLoader());
	}

	@After
	public void restore() {
		System.setOut(systemOut);
		System.setErr(systemErr);
	}

	@Test
	public void startsAndStops() {
		assertTrue(out.toString(StandardCharsets.UTF_8).contains("Plugin -Systematic 1.0- started!"));
		out.reset();
		server.stop();
		assertTrue(out.toString(StandardCharsets.UTF_8).contains("Plugin -Systematic 1.0- is now Offline!"));
	}

	@Test
	public void joiningPlayerStartsWith50Points() {
		// plugins/ does not exist yet, so this also covers creating its folders.
		String printed = run("join Alice");
		assertEquals(50, points("Alice"));
		assertFalse(printed, printed.contains("Exception"));
		// A returning player keeps what it earned.
		run("join Bob", "kill Alice Bob", "join Alice");
		// Alice joins with 50, the kill adds 10 for 60, and her second join keeps 60 instead of
		// resetting to 50.
		assertEquals(60, points("Alice"));
	}

	@Test
	public void killerGetsTenPointsAndVictimLosesFive() {
		String printed = run("join Alice", "join Bob", "kill Alice Bob");
		// Both start at 50: the killer gains 10 (60) and the victim loses 5 (45).
		assertEquals(60, points("Alice"));
		assertEquals(45, points("Bob"));
		assertTrue(printed.contains("[Alice] §aFor killing §cBob§a you will get 10 Points"));
		assertTrue(printed.contains("[Bob] §c You lost 5 Points!"));
	}

	@Test
	public void deathWithoutKillerOrPointsTakesNothing() {
		run("join Alice", "join Bob");
		// "-" names no player, so the victim's killer is null, and the plug-in prints nothing and
		// changes no points.
		assertEquals("", run("kill - Bob"));
		assertEquals(50, points("Bob"));
		// With only 5 points the victim keeps them instead of losing 5, while the killer still
		// gains 10.
		MoneySystem.setPoints(server.getPlayer("Bob"), 5);
		assertTrue(run("kill Alice Bob").contains("[Bob] §c You have not Money, you don't lose Money!"));
		assertEquals(5, points("Bob"));
		assertEquals(60, points("Alice"));
	}

	@Test
	public void chatReachesEveryoneWithPoints() {
		String printed = run("join Alice", "join Bob", "chat Alice hi");
		// The message is re-sent with the sender's points in front to each player and the console,
		// and the plain <name> broadcast is cancelled.
		assertTrue(printed.contains("[Bob] §7[§a50§7] §7Alice§r : hi"));
		assertTrue(printed.contains("[console] §7[§a50§7] §7Alice§r : hi"));
		assertFalse(printed.contains("<Alice>"));
	}

	@Test
	public void setshopPlacesTheShopVillager() {
		String printed = run("join Alice", "op Alice", "move Alice 3 64 4", "Alice /setshop");
		assertTrue(printed.contains("User-Shop was successfully set"));
		// A squared distance of 0 with tolerance 0 means the villager stands exactly where Alice
		// was moved.
		assertEquals(0, villagerNamed("§5§lUser-Shop").getLocation().distanceSquared(server.getPlayer("Alice").getLocation()), 0);
	}

	@Test
	public void userShopSellsItsItems() {
		// rightclick picks the nearest other entity, here the villager spawned at Alice's own
		// spot.
		run("join Alice", "op Alice", "Alice /setshop", "rightclick Alice");
		Player alice = server.getPlayer("Alice");
		assertEquals("§5§lUser-Shop", alice.getOpenInventory().getTitle());
		int items = 0;
		for (int slot = 0; slot < alice.getOpenInventory().getSize(); slot++) {
			items += alice.getOpenInventory().getItem(slot) == null ? 0 : 1;
		}
		assertEquals(13, items);
		assertTrue(run("click Alice 1").contains("You have successfully bought the Item!"));
		// Slot 1 costs 5 points: 50 - 5 = 45.
		assertEquals(45, points("Alice"));
		// Buying slot 10 with 150 points leaves 0, so that item costs 150.
		MoneySystem.setPoints(alice, 150);
		run("click Alice 10");
		assertEquals(0, points("Alice"));
		// The bottles from slot 1 land in her first inventory slot and the enchanted book in the
		// second.
		assertTrue(run("look Alice").contains("inventory: 0: EXP_BOTTLE x5; 1: ENCHANTED_BOOK x1 {DAMAGE_ALL=3}\n"));
		// The bottles in Alice's own inventory, below the shop, are not for sale.
		assertEquals("", run("click Alice 36"));
	}

	@Test
	public void gobackReturnsToTheSetback() {
		run("join Alice", "op Alice", "move Alice 1 65 2");
		// With no setback saved yet, goback only asks for /setback.
		assertTrue(run("Alice /goback").contains("Please use /setback first"));
		run("Alice /setback", "move Alice 10 70 -5");
		// The file name is "config ", the player's UUID and ".yml".
		assertTrue(new File("plugins/Systematic/Setbacks/config " + server.getPlayer("Alice").getUniqueId() + ".yml").isFile());
		assertTrue(run("Alice /goback").contains("You are setbacked to your Location"));
		// The position 1 65 2 was saved before the move to 10 70 -5, so goback restores it.
		assertTrue(run("look Alice").startsWith("Alice in world 1.0 65.0 2.0 facing"));
	}

	@Test
	public void setbootsPlacesTheBootTrader() {
		String printed = run("join Alice", "op Alice", "Alice /setboots");
		assertTrue(printed.contains("Boot-Trader was successfully set"));
		assertEquals(0, villagerNamed("§6§lBoot-Trader").getLocation().distanceSquared(server.getPlayer("Alice").getLocation()), 0);
	}

	@Test
	public void bootTraderSellsBoots() {
		// /setboottrader places the Boot-Trader here, as /setboots does in
		// setbootsPlacesTheBootTrader.
		run("join Alice", "op Alice", "Alice /setboottrader", "rightclick Alice");
		assertTrue(run("look Alice").contains("window §6§lBoot-Trader: 2: LEATHER_BOOTS x1 §aLeather Boots §7-§6 10 Points; "
				+ "4: IRON_BOOTS x1 §aIron Boots §7-§6 50 Points; 6: DIAMOND_BOOTS x1 §aDiamond Boots §7-§6 100 Points"));
		assertTrue(run("click Alice 4").contains("You have successfully bought the Item!"));
		// Iron boots cost 50, all of Alice's starting points.
		assertEquals(0, points("Alice"));
		assertTrue(run("look Alice").contains("inventory: 0: IRON_BOOTS x1\n"));
		// Raw slot 9 is the first slot of Alice's own inventory, below the nine-slot window; it
		// holds the boots just bought, but the trader ignores it and prints nothing.
		assertEquals("", run("click Alice 9"));
	}

	@Test
	public void shopsRefuseTooFewPointsAndIgnoreEmptySlots() {
		run("join Alice", "op Alice", "Alice /setshop", "rightclick Alice");
		assertEquals("", run("click Alice 4"));
		assertTrue(run("click Alice 0").contains("You don't have enough Points!"));
		// Moving first puts the new Boot-Trader nearer than the User-Shop, so rightclick reaches
		// it.
		run("move Alice 9 64 9", "Alice /setboots", "rightclick Alice");
		// The trader's boots sit in slots 2, 4 and 6, so slot 0 is empty; the diamond boots in
		// slot 6 cost 100, more than 50.
		assertEquals("", run("click Alice 0"));
		assertTrue(run("click Alice 6").contains("You don't have enough Points!"));
		// Refused buys take no points and give nothing.
		assertEquals(50, points("Alice"));
		assertTrue(run("look Alice").contains("inventory: \n"));
	}

	@Test
	public void testCommandAnswersConsoleAndHealsPlayer() {
		// The console gets the plain reply, without colour codes.
		assertEquals("[console] Test is succesfully!\n", run("/test"));
		run("join Alice", "op Alice");
		server.getPlayer("Alice").setHealth(5);
		assertTrue(run("Alice /test").contains("[Alice] §9[Systematic] §aHey, Alice"));
		assertEquals(20, server.getPlayer("Alice").getHealth(), 0);
	}

	@Test
	public void systematicShowsAuthorAndVersion() {
		assertEquals("[console] [Systematic] by brirotec\n[console] [Systematic] Version 1.0\n", run("/systematic"));
		assertEquals("[Alice] §9[Systematic] by §cbrirotec\n[Alice] §9[Systematic] Version §c1.0\n", run("join Alice", "op Alice", "Alice /systematic"));
	}

	@Test
	public void eatFeedsThePlayer() {
		run("join Alice", "op Alice");
		server.getPlayer("Alice").setFoodLevel(5);
		run("Alice /eat");
		assertTrue(run("look Alice").contains("food 20"));
	}

	@Test
	public void flightIsEnabledThenDisabled() {
		run("join Alice", "op Alice", "Alice /flightenable");
		assertTrue(run("look Alice").contains("may fly true"));
		run("Alice /flightdisable");
		assertTrue(run("look Alice").contains("may fly false"));
	}

	@Test
	public void movetoMovesToAnOnlinePlayer() {
		run("join Alice", "op Alice", "join Bob", "move Bob 7 70 8");
		assertTrue(run("Alice /moveto bob").contains("You are moved to Bob!"));
		assertTrue(run("look Alice").startsWith("Alice in world 7.0 70.0 8.0"));
	}

	@Test
	public void movetoNeedsOneOnlineName() {
		run("join Alice", "op Alice");
		assertTrue(run("Alice /moveto Carol").contains("Carol§c is not online!"));
		// With no argument or with two, the command returns false, so only its usage text from
		// plugin.yml is printed.
		assertEquals("[Alice] /moveto <player>\n", run("Alice /moveto"));
		assertEquals("[Alice] /moveto <player>\n", run("Alice /moveto Bob Carol"));
	}

	@Test
	public void openworkbenchOpensACraftingGrid() {
		assertTrue(run("join Alice", "op Alice", "Alice /openworkbench").contains("Workbench opened"));
		assertEquals("Crafting", server.getPlayer("Alice").getOpenInventory().getTitle());
	}

	@Test
	public void commandsRefusePlayersWithoutPermission() {
		run("join Alice", "join Bob");
		assertTrue(run("Alice /setshop").contains("You do not have Permissions to do that!"));
		assertTrue(run("Alice /setback").contains("You do not have Permissions to do that!"));
		assertTrue(run("Alice /goback").contains("You do not have Permissions to do that!"));
		assertTrue(run("Alice /setboots").contains("You do not have permissions to do that!"));
		// Without syst.moveto, MoveTo falls through to the final return false and its usage text.
		assertEquals("[Alice] /moveto <player>\n", run("Alice /moveto Bob"));
		// Alice has not moved from 0 64 0, where join places every player.
		assertTrue(run("look Alice").startsWith("Alice in world 0.0 64.0 0.0"));
		// Only Alice and Bob stand in the world: no villager was placed.
		assertEquals(2, server.getWorld("world").getEntities().size());
	}

	@Test
	public void commandsWithArgumentsGiveTheirHint() {
		run("join Alice", "op Alice");
		assertTrue(run("Alice /setshop x").contains("Use /setshop"));
		assertTrue(run("Alice /setback x").contains("Please use /setback"));
		assertTrue(run("Alice /goback x").contains("Please use /goback"));
		assertTrue(run("Alice /setboots x").contains("Please use /setboots!"));
		// The one entity is Alice: no command given an extra argument spawned a villager.
		assertEquals(1, server.getWorld("world").getEntities().size());
	}

	@Test
	public void playerCommandsRefuseTheConsole() {
		for (String command : new String[] {"/eat", "/flightenable", "/flightdisable", "/moveto Bob", "/openworkbench"}) {
			assertEquals(command, "[console] [Systematic] does not work as Console\n", run(command));
		}
		// setboottrader returns false, so only the usage text comes back.
		assertEquals("[console] /setboottrader\n", run("/setboots"));
		// From the console these three print nothing at all, neither a message nor a usage text.
		assertEquals("", run("/setshop", "/setback", "/goback"));
		// No entity exists, as nobody joined and no villager was spawned.
		assertEquals(0, server.getWorld("world").getEntities().size());
	}

	/** Runs console lines and returns what they printed. */
	private String run(String... lines) {
		// Standard error goes to the same buffer, so the result also holds any stack traces these
		// lines print.
		out.reset();
		for (String line : lines) {
			server.line(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private int points(String name) {
		// A missing file or key gives 0, because getInt returns 0 for a value that is not a
		// number.
		return YamlConfiguration.loadConfiguration(new File("plugins/Systematic/PointSystem/" + server.getPlayer(name).getUniqueId() + ".yml")).getInt("Points");
	}

	private Entity villagerNamed(String name) {
		for (Entity entity : server.getWorld("world").getEntities()) {
			if (name.equals(entity.getCustomName())) {
				return entity;
			}
		}
		// A caller that gets null here and asks for its location throws NullPointerException,
		// failing the test.
		return null;
	}
}
