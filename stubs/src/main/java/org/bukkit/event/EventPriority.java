// Stand-in for the Bukkit/Spigot server API (stubs/): the order in which executors get an event, lowest first.
package org.bukkit.event;

public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
