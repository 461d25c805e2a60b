package de.renrifen.commands;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * main command
 * hands /zsj <name> to the subcommand registered under that name
 * **/
public class MainCommand implements CommandExecutor {

	/**
	 * Registering a name twice keeps only the last subcommand, and names are matched
	 * case-sensitively.
	 */
	private Map<String, SubCommand> commands = new HashMap<>();

	public void registerCommand(String name, SubCommand cmd) {
		commands.put(name, cmd);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		//no or unknown subcommand shows the usage line
		if (args.length == 0 || !commands.containsKey(args[0])) {
			return false;
		}
		// The full args, subcommand name included, are passed on.
		return commands.get(args[0]).onCommand(sender, command, args);
	}
}
