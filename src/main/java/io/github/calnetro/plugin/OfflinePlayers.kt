package io.github.calnetro.plugin

import org.bukkit.OfflinePlayer

/**
 * Returns the uuid of the given Player as a String.
 *
 * @return The Player's UUID as a String.
 */
val OfflinePlayer.uuidString
    get() = uniqueId.toString()
