/*
 * Records a player's current world name, coordinates, yaw and pitch in their own setback file, so
 * /goback can later teleport them there. Each call loads the file, overwrites the six goback keys
 * and saves, which leaves any other keys in the file as they were.
 */
package com.brirotec.Commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMDsetback implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label,
                             String[] args) {
        if(cmd.getName().equalsIgnoreCase("setback") && (sender instanceof Player)) {
            Player p = (Player) sender;
            if(p.hasPermission("syst.setback")) {
                if(args.length == 0) {
                    File file = new File("plugins/Systematic/Setbacks/config " + p.getUniqueId() + ".yml");
                    // An absent file loads as an empty configuration, so the first call for a
                    // player starts from nothing and the save writes the file fresh.
                    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
                    cfg.set("goback.world", p.getLocation().getWorld().getName());
                    cfg.set("goback.x", p.getLocation().getX());
                    cfg.set("goback.y", p.getLocation().getY());
                    cfg.set("goback.z", p.getLocation().getZ());
                    cfg.set("goback.yaw", p.getLocation().getYaw());
                    cfg.set("goback.pitch", p.getLocation().getPitch());
                    try {
                        // A failed save is only printed as a stack trace. The player still gets
                        // the success message below, and any earlier setback stays on disk.
                        cfg.save(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "New setback was set");
                    return true;
                } else {
                    p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "Please use /setback");
                }
            } else {
                p.sendMessage(ChatColor.BLUE + "[Systematic] " + ChatColor.GREEN + "You do not have Permissions to do that!");
            }
        }
        // Returns false on every path but success, like CMDgoback.
        return false;
    }
}
