package de.renrifen.events;

import de.renrifen.zsjoin.ZSJoin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * join event
 * loads join message and set it to the event
 * **/
public class JoinEvent implements Listener {
    
    /**
     * Set when the listener is built, so onEnable must store the plugin instance before
     * registering it.
     */
    private ZSJoin plugin = ZSJoin.getPlugin();
    
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        //load custom join message
        String join = plugin.ps.get(event.getPlayer().getName(), "join").replaceAll("<player>", event.getPlayer().getName());
        //set join message to event
        event.setJoinMessage(join);

        //show MOTD if set in config
        if (plugin.getConfig().getString("motd").equalsIgnoreCase("true"))
            event.getPlayer().sendMessage(plugin.getConfig().getString("motd-text"));
    }
}
