// Stand-in for the Bukkit/Spigot server API (stubs/): a plugin the server loaded.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
    String getName();

    Server getServer();

    boolean isEnabled();

    void onEnable();
}
