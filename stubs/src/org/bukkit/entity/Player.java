/*
 * Bukkit's Player is an interface, not a class.
 */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.command.CommandSender;

/** Bukkit API stand-in. */
public class Player extends CommandSender {

    public Player(String name, Set<String> permissions, PrintStream out) {
        super(name, permissions, out);
    }
}
