package de.renrifen.zsjoin;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * stores player settings like join and quit message
 * **/
public class PlayerSettings {
    
    /**
     * Read at construction, so PlayerSettings must only be made after ZSJoin.onEnable has stored
     * the instance.
     */
    private ZSJoin plugin = ZSJoin.getPlugin();
    private File psFile;
    private FileConfiguration psConf;

    private String psName = "playerSettings.yml";
    
    /**
     * creates playerSettings.yml if it doesn't exist
     * **/
    public void create(){
        // Must run before get, set or save, which all use psFile or psConf without a null check.
        psFile = new File(plugin.getDataFolder(), psName);
        //copy default file if file doesn't exist
        if (!psFile.exists()){
           psFile.getParentFile().mkdirs();
           // Passing false keeps an existing file; this branch only runs when it is missing,
           // copying the bundled default.
           plugin.saveResource(psName, false);
        }
        //load settings from psFile
        psConf = YamlConfiguration.loadConfiguration(psFile);
    }
    
    /**
     * save message to psConf
     * **/
    public void set(String player, String line, String message){
        //check for null message, set default message
        if (this.psConf.getString(player + "." + line) == null){
            // A new key gets an empty default before the real value is set on the next line.
            this.psConf.options().copyDefaults(true);
            this.psConf.addDefault(player + "." + line, "");
        }
        //set new message
        psConf.set(player + "." + line, message);
    }
    
    /**
     * returns message to internal event listener
     * **/
    public String get(String player, String cmd){
        // Keys are "player.line", e.g. "Steve.join"; names containing dots would make deeper YAML
        // paths.
        String message = psConf.getString(player + "." + cmd);
        // An empty stored string counts as unset, so the config message "msg-join" or "msg-quit"
        // is used instead.
        if (message == null || message.isEmpty()){
            //use default message from config.yml
            message = plugin.getConfig().getString("msg-" + cmd);
            if (message == null || message.isEmpty()){
                message = "Error: config empty or removed!";
            }
        }

        return message;
    }
    
    public void save(){
        //save psConf to file
        try {
            // Writes the whole file on every call; failure is only logged and the in-memory values
            // stay changed.
            psConf.save(this.psFile);
        } catch (IOException e) {
            plugin.getLogger().warning("Unable to save " + this.psName);
        }
    }

}
