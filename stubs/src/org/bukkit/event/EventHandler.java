package org.bukkit.event;

import java.lang.annotation.*;

/** Bukkit API stand-in. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
}
