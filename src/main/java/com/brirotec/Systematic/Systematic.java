/*
 * Main plugin class. On enable it stores itself for static access through getPlugin, logs its name
 * and version, binds four commands to their own executors and registers the event listeners.
 * Commands without their own executor reach onCommand, which picks a branch by command name,
 * separates console senders from players and checks one permission per command. Replies go back to
 * the sender, and the returned boolean tells Bukkit whether to print the command's usage.
 */
package com.brirotec.Systematic;

import com.brirotec.Commands.CMDgoback;
import com.brirotec.Commands.CMDsetback;
import com.brirotec.MoneySystem.CMDsetshop;
import com.brirotec.MoneySystem.EventChat;
import com.brirotec.MoneySystem.EventFirstjoin;
import com.brirotec.MoneySystem.EventKill;
import com.brirotec.MoneySystem.ShopHandler;
import com.brirotec.boots.EventBoots;
import com.brirotec.boots.setboottrader;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

//syst.eat - /eat - es macht dich satt
//syst.flightenable - /FlightEnable
//syst.FlightDisable - /FlightDisable

//syst.moveto - /moveto <Spielername>

//syst.wrkbnch - /openWorkbench

public class Systematic extends JavaPlugin{
	
	/**
	 * Null until onEnable runs; classes that read it through getPlugin, such as the static fields
	 * of Var, must not be loaded earlier.
	 */
	private static Systematic plugin;

	public void onEnable () {

		// Set before the executors and listeners below are built, so their constructors and
		// anything they load can already call getPlugin.
		plugin = this;
		final PluginDescriptionFile pdFile = this.getDescription();
        final String pluginName = pdFile.getName();
        final String pluginVersion = pdFile.getVersion();

        System.out.println("Plugin -" + pluginName + " " + pluginVersion +"- started!");

        // Each name has to be declared in the plugin description, or getCommand yields null and
        // this line throws, stopping the enable.
        this.getCommand("setboottrader").setExecutor(new setboottrader());
        this.getCommand("setshop").setExecutor(new CMDsetshop());
        this.getCommand("goback").setExecutor(new CMDgoback());
        this.getCommand("setback").setExecutor(new CMDsetback());
        PluginManager pm = Bukkit.getPluginManager();

        pm.registerEvents(new EventKill(), this);
        pm.registerEvents(new EventFirstjoin(), this);
        pm.registerEvents(new EventChat(), this);
        pm.registerEvents(new EventBoots(), this);
        pm.registerEvents(new ShopHandler(), this);
        new SystEventListener(this);
	}

	public void onDisable(){
		 final PluginDescriptionFile pdFile = this.getDescription();
	        final String pluginName = pdFile.getName();
	        final String pluginVersion = pdFile.getVersion();

	        System.out.println("Plugin -" + pluginName + " " + pluginVersion +"- is now Offline!");
	 }

	public static Systematic getPlugin(){
        return plugin;
    }

	/**
	 * player stays null for the console and other non-player senders. Each branch returns true
	 * once it has answered; returning false makes Bukkit send the usage text from the description.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){

        Player player = null;

        if (sender instanceof Player) {
           player = (Player) sender;
        }

           // In this and the next four branches, a player lacking the permission falls through all
           // later checks to the final false, so no denial message is sent.
           if(command.getName().equalsIgnoreCase("Test")){
               if(player == null){
                   sender.sendMessage("Test is succesfully!");
                   return true;
               }
               if(player.hasPermission("syst.example")){
                   player.setHealth(20);
                   player.sendMessage(ChatColor.BLUE + "[Systematic] "+ ChatColor.GREEN + "Hey, "+ player.getDisplayName());
                   player.sendMessage(ChatColor.BLUE + "[Systematic] "+ ChatColor.GREEN + "Test is succesfully!");
                   return true;
               }
           }

        if(command.getName().equalsIgnoreCase("Systematic")){
            if(player == null) {
                // Needs at least one author in the description, since get(0) on an empty list
                // throws.
                sender.sendMessage("[Systematic] by " + this.getDescription().getAuthors().get(0));
                sender.sendMessage("[Systematic] " + "Version " +this.getDescription().getVersion());
                return true;
            }
            if(player.hasPermission("syst.systematic")){
                player.sendMessage(ChatColor.BLUE + "[Systematic] by" + " " + ChatColor.RED + this.getDescription().getAuthors().get(0));
                player.sendMessage(ChatColor.BLUE + "[Systematic] " + "Version" + " " + ChatColor.RED + this.getDescription().getVersion());
                return true;
            }
        }

        if(command.getName().equalsIgnoreCase("Eat")){
            if(player == null){
                sender.sendMessage("[Systematic] does not work as Console");
                return true;
            }
            if(player.hasPermission("syst.eat")){
                player.setFoodLevel(20);
                player.sendMessage(ChatColor.BLUE + "[Systematic] "+ " "+ ChatColor.GREEN + "You are fed now");
                return true;
            }
        }

        if(command.getName().equalsIgnoreCase("FlightEnable")){
            if(player == null){
                sender.sendMessage("[Systematic] does not work as Console");
                return true;
            }
            if(player.hasPermission("syst.flightenable")){
                player.setAllowFlight(true);
                player.sendMessage(ChatColor.BLUE + "[Systematic] "+ " "+ ChatColor.GREEN + "You can fly now like a fly");
                return true;
            }
        }

        if(command.getName().equalsIgnoreCase("FlightDisable")){
            if(player == null){
                sender.sendMessage("[Systematic] does not work as Console");
                return true;
            }
            if(player.hasPermission("syst.FlightDisable")){
                player.setAllowFlight(false);
                player.sendMessage(ChatColor.BLUE + "[Systematic] "+ " "+ ChatColor.GREEN + "You can fly now like a penguin");
                return true;
            }
        }

        // Only players pass beyond this point; MoveTo, openWorkbench or any other remaining name
        // from the console gets this reply and true.
        if(player == null){
            sender.sendMessage("[Systematic] does not work as Console");
            return true;
        }

        // Permission is tested before the name, so a player without syst.moveto skips to the
        // workbench check.
        if(player.hasPermission("syst.moveto")){
            if(command.getName().equalsIgnoreCase("MoveTo")){
                // Takes exactly one argument, the target's name; anything else returns false so
                // the usage is shown.
                if(args.length != 1){
                    return false;
                }
                // Names are compared ignoring case and the first match wins, so /moveto steve
                // reaches an online player called Steve.
                for(Player derSpieler : getServer().getOnlinePlayers()){
                    if(derSpieler.getName().equalsIgnoreCase(args[0])){
                        player.sendMessage(ChatColor.BLUE + "[Systematic] "+ " "+ ChatColor.GREEN + "Moving...");
                        player.teleport(derSpieler.getLocation());
                        player.sendMessage(ChatColor.BLUE + "[Systematic] "+ " "+ ChatColor.GREEN + "You are moved to" + " " + derSpieler.getName() + "!");
                        return true;
                    }
                }
                // Reached only after every online player was checked without a match.
                player.sendMessage(ChatColor.BLUE + "[Systematic] "+ " "+ ChatColor.GREEN + " " + args[0] + ChatColor.RED + " is not online!");
                return true;
            }
        }

        if(command.getName().equalsIgnoreCase("openWorkbench")){
            if(player.hasPermission("syst.wrkbnch")) {
                // A null location means the player's own position; force true opens the crafting
                // window even with no workbench block there.
                player.openWorkbench(null, true);
                player.sendMessage(ChatColor.BLUE + "[Systematic] "+ " "+ ChatColor.GREEN + "Workbench opened");
                return true;
            }
        }

        // Reached for a player lacking the permission of the named command, or for a name that no
        // branch handles.
        return false;
    }

}
