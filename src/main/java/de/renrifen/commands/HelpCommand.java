/*
 * Handles the help subcommand: a sender with zsjoin.help gets a title line and the set syntax,
 * anyone else gets a refusal.
 */
package de.renrifen.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * help command
 * displays the ZSJoin help menu
 * **/
public class HelpCommand extends SubCommand {
	
	public boolean onCommand(CommandSender sender, Command command, String[] args) {
		//check perm
		if (!sender.hasPermission("zsjoin.help")){
			sender.sendMessage("No permission for /zsj help");
			// Returns true whether or not the sender has permission.
			return true;
		}
		sender.sendMessage("ZSJoin help menu");
		sender.sendMessage("/zsj set [join|quit] (player) \"custom message\"");
		return true;
	}
    
    public String getPermission() {
    	return "zsjoin.help";
    }
    
}
