/*
 * Finds a Player from one argument, trying the text itself first and then the text parsed as a
 * UUID; null if both fail.
 */
package io.github.calnetro.plugin.command.contexts

import io.github.calnetro.plugin.findPlayer
import io.github.calnetro.plugin.toUuidOrNull
import org.bukkit.entity.Player

object PlayerContext : OneStringContext<Player?>() {
    override fun resolve(string: String): Player? {
        return findPlayer(string) ?: string.toUuidOrNull()?.let(::findPlayer)
    }
}
