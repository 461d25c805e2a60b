/*
 * Contract for each subcommand: handle its arguments and name its required permission node.
 */
package de.renrifen.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class SubCommand {

	//command method
	abstract boolean onCommand(CommandSender sender, Command command, String[] args);
	
	//subcommand permission
	abstract String getPermission();
	
}
