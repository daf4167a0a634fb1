// Stand-in for the Bukkit/Spigot server API (stubs/): a few sounds.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_PLING, ENTITY_PLAYER_LEVELUP
}
