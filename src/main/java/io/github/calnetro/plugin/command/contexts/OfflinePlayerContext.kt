/*
 * Finds an OfflinePlayer from one argument: first a lookup of the text as given, then, if that
 * gives null, a lookup by the text parsed as a UUID.
 */
package io.github.calnetro.plugin.command.contexts

import io.github.calnetro.plugin.findOfflinePlayer
import io.github.calnetro.plugin.toUuidOrNull
import org.bukkit.OfflinePlayer

object OfflinePlayerContext : OneStringContext<OfflinePlayer>() {
    override fun resolve(string: String): OfflinePlayer? {
        return findOfflinePlayer(string)
            ?: string.toUuidOrNull()?.let(::findOfflinePlayer)
    }
}
