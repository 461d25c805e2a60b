package de.renrifen.zsjoin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ZSJoinTest {

    @TempDir
    Path dir;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    @BeforeEach
    void start() throws Exception {
        // The update checker appends the resource id to this, so it reads the file v78394 in the
        // temp folder; until a test writes that file, the check fails.
        System.setProperty("zsjoin.update-url", dir.toUri() + "v");
        server = new Server(dir.toFile(), new PrintStream(out, true));
        server.load();
    }

    String printed() {
        String text = out.toString();
        out.reset();
        return text;
    }

    String run(CommandSender sender, String line) {
        server.dispatch(sender, line);
        return printed();
    }

    boolean logged(String text) throws Exception {
        // The update check runs off the calling thread, so this polls for up to 99 waits of 50 ms
        // before draining the buffer.
        for (int i = 0; i < 99 && !out.toString().contains(text); i++) Thread.sleep(50);
        return printed().contains(text);
    }

    @Test
    void enable() {
        assertTrue(printed().contains("[ZSJoin] Successfully loaded playerSettings.yml\n[ZSJoin] Registered all event listeners"));
    }

    @Test
    void joinMessage() throws Exception {
        server.join("Steve");
        assertTrue(printed().contains("Steve joined the server"));
    }

    @Test
    void quitMessage() throws Exception {
        server.quit(server.join("Steve"));
        assertTrue(printed().contains("Steve left the server"));
    }

    @Test
    void motdOnlyWhileOn() throws Exception {
        server.join("Steve");
        assertTrue(printed().contains("[to Steve] Welcome to the server!"));
        Path config = dir.resolve("plugins/ZSJoin/config.yml");
        Files.writeString(config, Files.readString(config).replace("motd: true", "motd: false"));
        start();
        server.join("Steve");
        assertFalse(printed().contains("Welcome"));
    }

    @Test
    void setLastsARestart() throws Exception {
        // The &a in the typed text comes back as §a, while <player> is kept until a join fills in
        // the name.
        assertTrue(run(server.join("Steve", "zsjoin.set"), "/zsj set join \"&aHi <player> there\"").contains("Join message set for Steve to §aHi <player> there"));
        // The console names a target, here one who never joined.
        assertTrue(run(server.getConsoleSender(), "/zsj set quit Alex \"Bye\"").contains("Quit message set for Alex to Bye"));
        start();
        server.join("Steve");
        assertTrue(printed().contains("§aHi Steve there"));
    }

    @Test
    void help() throws Exception {
        assertTrue(run(server.join("Steve", "zsjoin.help"), "/zsj help").contains("[to Steve] ZSJoin help menu"));
    }

    @Test
    void refusals() throws Exception {
        String usage = "/zsj set [join|quit] (player) \"custom message\" or /zsj help";
        CommandSender alex = server.join("Alex");
        CommandSender steve = server.join("Steve", "zsjoin.set");
        CommandSender console = server.getConsoleSender();
        assertTrue(run(alex, "/zsj set join \"Hi\"").contains("No permission to execute set command."));
        assertTrue(run(steve, "/zsj set join Alex \"Hi\"").contains("No permission to execute set command for others."));
        assertTrue(run(console, "/zsj set join \"Hi\"").contains("[ZSJoin] Target player is missing!"));
        // A message without its opening quote gets the error and then the usage line, both
        // addressed to Steve.
        assertTrue(run(steve, "/zsj set join Steve Hi\"").contains("Missing \" at the beginning.\n[to Steve] " + usage));
        assertTrue(run(steve, "/zsj set join \"Hi").contains("Missing \" in the end."));
        assertTrue(run(steve, "/zsj set motd \"Hi\"").contains(usage));
        assertTrue(run(alex, "/zsj help").contains("No permission for /zsj help"));
        // No subcommand and an unknown one both fall through to the usage line.
        assertTrue(run(console, "/zsj").contains(usage) && run(console, "/zsj nonsense").contains(usage));
    }

    @Test
    void updateCheck() throws Exception {
        assertTrue(logged("[WARNING] [ZSJoin] Unable to check for updates"));
        assertTrue(run(server.getConsoleSender(), "/zsj help").contains("ZSJoin help menu"));
        // A file holding the plug-in's own version yields the up-to-date message; 9.9, written
        // below, yields the update notice.
        Files.writeString(dir.resolve("v78394"), ZSJoin.getPlugin().getDescription().getVersion());
        start();
        assertTrue(logged("Plugin is up to date!"));
        Files.writeString(dir.resolve("v78394"), "9.9");
        start();
        assertTrue(logged("There is a new update available on"));
    }
}
