package de.renrifen.events;

import de.renrifen.zsjoin.ZSJoin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * quit event
 * loads quit message and set it to the event
 * **/
public class QuitEvent implements Listener {

    /**
     * Set when the listener is built, so onEnable must store the plugin instance before
     * registering it.
     */
    private ZSJoin plugin = ZSJoin.getPlugin();

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        //load custom quit message
        String quit = plugin.ps.get(event.getPlayer().getName(), "quit").replaceAll("<player>", event.getPlayer().getName());
        //set quit message to event
        event.setQuitMessage(quit);
    }
}
