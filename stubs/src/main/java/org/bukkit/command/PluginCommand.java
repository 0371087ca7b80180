// Stand-in for Bukkit's PluginCommand: own code, not Bukkit's (README).
package org.bukkit.command;

public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	/** The plug-in's own onCommand serves the command until setExecutor names another executor. */
	public PluginCommand(String name, String usage, CommandExecutor plugin) {
		super(name);
		this.usage = usage;
		this.executor = plugin;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** A false return from the executor sends the usage text from plugin.yml, where it has one. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean done = executor.onCommand(sender, this, label, args);
		if (!done && usage != null) {
			sender.sendMessage(usage.replace("<command>", label));
		}
		return done;
	}
}
