// Stand-in for the Bukkit/Spigot server API (stubs/): a few effects.
package org.bukkit;

public enum Effect {
    CLICK1, SMOKE
}
