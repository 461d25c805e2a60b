/*
 * Bukkit's Server is an interface; this class adds load, join, quit and dispatch, which the tests
 * and main call to play a server.
 */
package org.bukkit;

import java.io.*;
import java.util.*;
import java.util.logging.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit server stand-in: loads the plug-in that plugin.yml names, hands it events and commands,
 * and prints the join and quit messages, what is sent and the log. main reads typed lines.
 */
public class Server {

    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console;

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        console = new CommandSender("CONSOLE", null, out);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            String[] words = line.split(" ");
            try {
                if (words[0].equals("join")) {
                    server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
                } else if (words[0].equals("quit")) {
                    server.quit(server.players.get(words[1]));
                } else {
                    server.dispatch(line.startsWith("/") ? server.console : server.players.get(words[0]), line.substring(line.indexOf('/')));
                }
            } catch (RuntimeException e) {
                System.out.println(e + "; type: join NAME [PERMISSION ...], quit NAME, NAME /zsj ... or /zsj ...");
            }
        }
    }

    public void load() throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
        description.getCommands().forEach((name, command) -> commands.put(name, new Command((String) command.get("usage"))));
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord log) {
                out.println("[" + log.getLevel() + "] [" + description.getName() + "] " + log.getMessage());
            }

            public void flush() {}

            public void close() {}
        });
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()), logger);
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public Player join(String name, String... permissions) throws ReflectiveOperationException {
        Player player = new Player(name, Set.of(permissions), out);
        players.put(name, player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
        pluginManager.callEvent(event);
        out.println(event.getJoinMessage());
        return player;
    }

    public void quit(Player player) throws ReflectiveOperationException {
        players.remove(player.getName());
        PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
        pluginManager.callEvent(event);
        out.println(event.getQuitMessage());
    }

    /**
     * Unlike Bukkit's dispatchCommand, the line must start with a character to drop, and an
     * unknown command name throws NullPointerException instead of returning false.
     */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.substring(1).split(" ");
        commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
