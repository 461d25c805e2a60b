package org.bukkit.command;

import java.io.PrintStream;
import java.util.Set;

/** Bukkit API stand-in: the console, with every permission, or a player, with those it was given. */
public class CommandSender {

    private final String name;
    private final Set<String> permissions;
    private final PrintStream out;

    public CommandSender(String name, Set<String> permissions, PrintStream out) {
        this.name = name;
        this.permissions = permissions;
        this.out = out;
    }

    public void sendMessage(String message) {
        out.println(permissions == null ? message : "[to " + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return permissions == null || permissions.contains(permission);
    }

    public String getName() {
        return name;
    }
}
