// Stand-in for the Bukkit/Spigot server API (stubs/): a listener registered with event executors.
package org.bukkit.event;

public interface Listener {
}
