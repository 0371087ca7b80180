/*
 * Builds colour-translated message strings once, when the class loads, from keys in the plugin
 * config; pr is the raw prefix, and noperm prepends its translated form.
 */
package com.brirotec.Util;

import com.brirotec.Systematic.Systematic;

import org.bukkit.ChatColor;

public class Var {

	public static final String pr = "&7[&6SkyPvP&7] ";
	
	public static final String noperm = ChatColor.translateAlternateColorCodes('&', pr) + translate("NoPermission");
	
	public static final String morehelp = translate("MoreHelp");
	
	public static final String usage = translate("Usage");
	
	public static final String helpdeadline = translate("HelpDeadLine");
	
	public static final String helpcreate = translate("helpcreate");
	
	/**
	 * Needs getPlugin to be non-null, so the class must first be used after onEnable.
	 */
	private static String translate(String txt){
		return ChatColor.translateAlternateColorCodes('&',  Systematic.getPlugin().getConfig().getString(txt));
	}
}
