/*
 * Unlike Bukkit, this holds the message its subclasses expose.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Bukkit API stand-in. */
public abstract class PlayerEvent {

    private final Player player;
    protected String message;

    protected PlayerEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }
}
