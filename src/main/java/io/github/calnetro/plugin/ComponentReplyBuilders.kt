/*
 * Builds chat components by running a DSL block on a new ChatComponentsScope (chatComponents),
 * then sends the builder's created components through Spigot to the whole server, one sender, or
 * an Iterable or Sequence of senders. Each send calls builder.create() again. Overloads that take
 * a ChatMessageType accept only Player receivers, because that type is passed to the player's
 * spigot sendMessage.
 */
package io.github.calnetro.plugin

import io.github.calnetro.plugin.chatcomponents.ChatComponentsScope
import net.md_5.bungee.api.ChatMessageType
import org.bukkit.Bukkit
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player

/**
 * The block runs once per call, and the created components go to the server's spigot broadcast.
 */
inline fun broadcastComponents(block: ChatComponentsScope.() -> Unit): Unit = with(Bukkit.getServer().spigot()) {
    broadcast(*chatComponents(block).builder.create())
}

/**
 * Non-Player senders are reached only when their own class declares spigot; otherwise nothing is sent.
 */
inline fun CommandSender.replyComponents(block: ChatComponentsScope.() -> Unit): Unit = with(chatComponents(block)) {
    // looks up a spigot method on the sender's own class
    if (this@replyComponents.javaClass.declaredMethods.any { method -> method.name == "spigot" })
        spigot().sendMessage(*builder.create())
    else if (this@replyComponents is Player) spigot()?.sendMessage(*builder.create())
}

/**
 * declaredMethods lists only methods declared on the sender's runtime class, not inherited ones,
 * so such senders fall through to the Player check.
 */
inline fun Iterable<CommandSender>.replyComponents(block: ChatComponentsScope.() -> Unit) {
    // rebuilt for every sender
    for (sender in this) with(chatComponents(block)) {
        if (sender.javaClass.declaredMethods.any { method -> method.name == "spigot" })
            sender.spigot().sendMessage(*builder.create())
        else if (sender is Player) sender.spigot()?.sendMessage(*builder.create())
    }
}

/**
 * The block runs once for all players; create() is called again for each player.
 */
inline fun Iterable<Player>.replyComponents(type: ChatMessageType, block: ChatComponentsScope.() -> Unit) {
    val components = chatComponents(block)
    for (sender in this) sender.spigot().sendMessage(type, *components.builder.create())
}

/**
 * Unlike the Iterable overload, there is no declaredMethods check, so spigot() is called directly
 * on every sender.
 */
inline fun Sequence<CommandSender>.replyComponents(block: ChatComponentsScope.() -> Unit) {
    val components = chatComponents(block)
    for (sender in this) sender.spigot().sendMessage(*components.builder.create())
}

inline fun Sequence<Player>.replyComponents(type: ChatMessageType, block: ChatComponentsScope.() -> Unit) {
    val components = chatComponents(block)
    for (sender in this) sender.spigot().sendMessage(type, *components.builder.create())
}

inline fun Player.replyComponents(type: ChatMessageType, block: ChatComponentsScope.() -> Unit): Unit = with(chatComponents(block)) {
    spigot().sendMessage(type, *builder.create())
}

/**
 * Returns the scope itself after the block has filled it; callers read its builder.
 */
inline fun chatComponents(block: ChatComponentsScope.() -> Unit) = ChatComponentsScope().also(block)
