package io.github.calnetro.plugin

import org.bukkit.command.CommandSender
import org.bukkit.entity.Player

/**
 * Broadcasts `this` message to all [CommandSender]s.
 *
 * @receiver Recipients.
 * @param message Message to broadcast.
 */
fun Sequence<CommandSender>.broadcast(message: String) {
    // forEach is terminal, so this runs the sequence once.
    forEach { it.sendMessage(message) }
}

/**
 * Kicks all [Player]s.
 *
 * @receiver Players to kick.
 * @param message Kick messages.
 */
fun Sequence<Player>.kickEveryone(message: String) {
    // A once-only sequence cannot be reused afterwards.
    forEach { it.kickPlayer(message) }
}
