package org.bukkit.configuration.file;

/** Bukkit API stand-in. */
public class YamlConfiguration extends FileConfiguration {
}
