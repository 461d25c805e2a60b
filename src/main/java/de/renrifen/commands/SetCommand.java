package de.renrifen.commands;

import de.renrifen.zsjoin.ZSJoin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * set command
 * set message for player
 * **/
public class SetCommand extends SubCommand {
	
	/**
	 * Read when this object is built, so it is only set if ZSJoin.onEnable has already stored the
	 * instance.
	 */
	private ZSJoin plugin = ZSJoin.getPlugin();

	public boolean onCommand(CommandSender sender, Command command, String[] args) {

		String cmd = "";
		//get arguments
		String target = "";
		// With two or fewer arguments there is no target or message; returning false makes the
		// server print the command's usage.
		if (args.length <= 2) {
			if (!sender.hasPermission(this.getPermission())) {
				sender.sendMessage(ChatColor.RED + "No permission to execute set command.");
				return true;
			} else {
				return false;
			}
		}
		if (!args[1].equalsIgnoreCase("join") && !args[1].equalsIgnoreCase("quit")) {
			return false;
		}
		cmd = args[1];
		//check if player is writing to self or console
		String message = "";
		int i = 0;
		// A first word opening with a quote means no player name was given, so the message is for
		// the sender.
		if (args[2].startsWith("\"")) {
			//check if sender is console
			if (!(sender instanceof Player)) {
				plugin.toConsole("Target player is missing!");
				return true;
			}
			//set for self
			//check perm
			if (!sender.hasPermission("zsjoin.set")) {
				sender.sendMessage(ChatColor.RED + "No permission to execute set command.");
				return true;
			}
			target = sender.getName();
			// Starting the counter at 1 skips one fewer argument, so the message begins at args[2]
			// instead of args[3].
			i = 1;
		} else {
			if (args.length <= 3) {
				return false;
			}
			//check for " at the beginning of message
			if (!args[3].startsWith("\"")) {
				sender.sendMessage("Missing \" at the beginning.");
				return false;
			}
			//check if player is writing to self or to others
			if (args[2].equals(sender.getName())) {
				//player is writing to self
			} else {
				//player is writing to others
				if (!sender.hasPermission("zsjoin.set.others")) {
					sender.sendMessage(ChatColor.RED + "No permission to execute set command for others.");
					return true;
				}
			}
			target = args[2];
		}
		//get the message
		for (String elem : args) {
			//skip arguments before the message
			if (i <= 2) {
				i++;
			} else if (i == 3) {
				//first word of the message
				i++;
				message = message + elem;
			} else {
				//join further words with blanks
				message = message + " ";
				message = message + elem;
			}
		}
		//check if arguments contain " and insert message
		if (!message.endsWith("\"")) {
			sender.sendMessage("Missing \" in the end.");
			return true;
		}
		//remove quotes and translate color codes
		message = message.replaceAll("\"", "");
		message = ChatColor.translateAlternateColorCodes('&', message);
		//store the message in the players settings
		plugin.ps.set(target, cmd, message);
		//save the settings
		plugin.ps.save();
		//send message to sender
		cmd = cmd.substring(0, 1).toUpperCase() + cmd.substring(1);
		sender.sendMessage(cmd + " message set for " + target + " to " + message);
		return true;
	}
	
	public String getPermission() {
		return "zsjoin.set";
	}
}
