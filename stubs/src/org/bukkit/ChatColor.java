/*
 * Only RED is defined here; Bukkit defines every color code.
 */
package org.bukkit;

import java.util.regex.Pattern;

/** Bukkit API stand-in. */
public enum ChatColor {
    RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return Pattern.compile(Pattern.quote("" + altColorChar) + "([0-9a-fk-or])", Pattern.CASE_INSENSITIVE)
                .matcher(text).replaceAll(m -> "\u00A7" + m.group(1).toLowerCase());
    }
}
