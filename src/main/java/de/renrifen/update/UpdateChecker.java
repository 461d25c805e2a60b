package de.renrifen.update;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * reads the latest version of a resource from the update API
 * **/
public class UpdateChecker {

    private JavaPlugin plugin;
    private int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    //hands the latest version to the consumer, off the main thread
    public void getVersion(final Consumer<String> consumer) {
        //the API's address before the id, from the system property zsjoin.update-url
        String url = System.getProperty("zsjoin.update-url", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId;
        // The consumer runs on an executor thread, not on the thread that called getVersion.
        CompletableFuture.runAsync(() -> {
            try (Scanner scanner = new Scanner(new URL(url).openStream())) {
                // Only the first whitespace-separated token is passed on, and an empty reply calls
                // nothing.
                if (scanner.hasNext()) {
                    consumer.accept(scanner.next());
                }
            } catch (IOException e) {
                // A failed read only logs a warning, and the consumer is then never called.
                plugin.getLogger().warning("Unable to check for updates: " + e);
            }
        });
    }
}
