package io.github.calnetro.plugin

import org.bukkit.command.CommandSender
import org.bukkit.entity.Player

/**
 * Broadcasts `this` message to all [CommandSender]s.
 *
 * @receiver Recipients.
 * @param message Message to broadcast.
 */
fun Iterable<CommandSender>.broadcast(message: String) {
    // Messages go out one sender at a time. An empty receiver sends nothing.
    forEach { it.sendMessage(message) }
}

/**
 * Kicks all [Player]s.
 *
 * @receiver Players to kick.
 * @param message Kick messages.
 */
fun Iterable<Player>.kickEveryone(message: String) {
    // Every player gets the same kick message. An empty receiver kicks no one.
    forEach { it.kickPlayer(message) }
}
