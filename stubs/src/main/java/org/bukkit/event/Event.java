// Stand-in for the Bukkit/Spigot server API (stubs/): an event that the plugin manager passes to executors.
package org.bukkit.event;

public abstract class Event {
}
