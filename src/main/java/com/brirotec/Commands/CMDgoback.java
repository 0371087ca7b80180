/*
 * Teleports a player to the position saved for them by the setback command. Both commands share
 * one YAML file per player, named from the player's UUID, under the keys world, x, y, z, yaw and
 * pitch below goback. /setback must therefore run once before /goback can succeed.
 */
package com.brirotec.Commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMDgoback implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label,
                             String[] args) {
        if(cmd.getName().equalsIgnoreCase("goback") && (sender instanceof Player)) {
            Player p = (Player) sender;
            if(p.hasPermission("syst.goback")) {
                if(args.length == 0) {
                    File file = new File("plugins/Systematic/Setbacks/config " + p.getUniqueId() + ".yml");
                    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
                    // A missing file loads as an empty configuration, so a player who never ran
                    // /setback has no world key and ends up here.
                    if(cfg.getString("goback.world") == null) {
                        p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "Please use /setback first");
                        return false;
                    }
                    World w = Bukkit.getWorld(cfg.getString("goback.world"));
                    double x = cfg.getDouble("goback.x");
                    double y = cfg.getDouble("goback.y");
                    double z = cfg.getDouble("goback.z");
                    // Yaw and pitch are read back as doubles and narrowed to float, the type that
                    // Location takes.
                    float yaw = (float) cfg.getDouble("goback.yaw");
                    float pitch = (float) cfg.getDouble("goback.pitch");
                    Location loc = new Location(w, x, y, z, yaw, pitch);
                    p.teleport(loc);
                    p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You are setbacked to your Location");
                    return true;
                } else {
                    p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "Please use /goback");
                }
            } else {
                p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You do not have Permissions to do that!");
            }
        }
        // This is reached by console senders, other command names and the error branches.
        // Returning false makes Bukkit also show the command's usage text.
        return false;
    }

}
