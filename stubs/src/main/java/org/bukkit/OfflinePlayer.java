// Stand-in for the Bukkit/Spigot server API (stubs/): a player who has joined at some time.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    UUID getUniqueId();

    String getName();
}
