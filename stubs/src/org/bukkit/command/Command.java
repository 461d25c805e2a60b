package org.bukkit.command;

/** Bukkit API stand-in. */
public class Command {

    private final String usage;
    private CommandExecutor executor;

    public Command(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** runs the executor; when it returns false the sender gets the usage line */
    public void execute(CommandSender sender, String label, String[] args) {
        if (!executor.onCommand(sender, this, label, args)) {
            // Sent as written; Bukkit's PluginCommand replaces <command> with the label.
            sender.sendMessage(usage);
        }
    }
}
