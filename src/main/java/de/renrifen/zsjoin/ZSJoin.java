/*
 * Plugin entry point: on enable it publishes itself statically, writes the default config, loads
 * player settings, registers listeners and the zsj subcommands, then checks versions.
 */
package de.renrifen.zsjoin;

import de.renrifen.commands.HelpCommand;
import de.renrifen.commands.MainCommand;
import de.renrifen.commands.SetCommand;
import de.renrifen.events.JoinEvent;
import de.renrifen.events.QuitEvent;
import de.renrifen.update.UpdateChecker;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * main class
 * **/
public class ZSJoin extends JavaPlugin {


    /**
     * Null until onEnable runs.
     */
    private static ZSJoin instance;
    //playersettings instance
    public PlayerSettings ps;
    //plugin description file
    PluginDescriptionFile pdf;

    /**
     * instance must be set first because the listeners, PlayerSettings and SetCommand read
     * getPlugin() in their field initializers.
     */
    @Override
    public void onEnable() {
        //store plugin instance
        instance = this;
        
        //load pdf
        pdf = this.getDescription();
        //load Config
        saveDefaultConfig();

        // loadPlayerSettings always returns true, so this line prints whenever create() finishes
        // without throwing.
        if (loadPlayerSettings()) {
            toConsole("Successfully loaded playerSettings.yml");
        }
        
        //register listener
        getServer().getPluginManager().registerEvents(new JoinEvent(), this);
        // Both listeners call ps.get, so settings are loaded before they are registered.
        getServer().getPluginManager().registerEvents(new QuitEvent(), this);
        toConsole("Registered all event listeners");
        
        //register commands
        MainCommand cmd = new MainCommand();
        getCommand("zsj").setExecutor(cmd);
        //load commands
        cmd.registerCommand("set", new SetCommand());
        cmd.registerCommand("help", new HelpCommand());

        // The callback compares the received version case-insensitively with the plugin's own; any
        // difference, older or newer, logs the update notice.
        new UpdateChecker(this, 78394).getVersion(version -> {
            if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
                this.getLogger().info("Plugin is up to date!");
            } else {
                this.getLogger().info("There is a new update available on https://www.spigotmc.org/resources/zsjoin-customizable-unique-player-join-and-quit-messages.78394/");
            }
        });
    }

    @Override
    public void onDisable() {

    }

    /**
     * send message to console
     * **/
    public void toConsole(String input) {
        // Each console line gets the [ZSJoin] prefix.
        getServer().getConsoleSender().sendMessage("[ZSJoin] " + input);
    }
    
    public boolean loadPlayerSettings(){
        //load player settings file
        ps = new PlayerSettings();
        ps.create();
        //if successful
        return true;
    }

    public static ZSJoin getPlugin() {
        return instance;
    }
}
