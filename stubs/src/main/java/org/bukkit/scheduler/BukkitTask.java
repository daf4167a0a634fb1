// Stand-in for the Bukkit/Spigot server API (stubs/): a task handed to the scheduler.
package org.bukkit.scheduler;

public interface BukkitTask {
}
