package io.github.calnetro.plugin.reply

import org.bukkit.command.CommandSender

/**
 * Builds a string with an instance of [AppendScope] of [StringBuilder].
 * @param initial the initial string builder it can be reused
 * @param block called with a receiver of [AppendScope]
 * @see [StringBuilder]
 * @see [AppendScope]
 */
public inline fun appending(initial: StringBuilder = StringBuilder(), block: AppendScope<StringBuilder>.() -> Unit): String
        = AppendScope(initial).apply(block).appendable.toString()

/**
 * Builds a string with an instance of [AppendScope]
 * @param initial an initial appendable it can be reused
 * @param block called with a receiver of [AppendScope]
 * @see [Appendable]
 * @see [AppendScope]
 */
public inline fun <T : Appendable> appending(initial: T, block: AppendScope<T>.() -> Unit): String
        = AppendScope(initial).apply(block).appendable.toString()


/**
 * Builds a string with an instance of [AppendScope] of [StringBuilder] and sends it as a message to a player.
 * @param builder the initial string builder it can be reused
 * @param block called with a receiver of [AppendScope]
 * @see [StringBuilder]
 * @see [AppendScope]
 * @see [reply]
 */
public inline fun CommandSender.replyAppending(builder: StringBuilder = StringBuilder(), block: AppendScope<StringBuilder>.() -> Unit)
        = sendMessage(AppendScope(builder).apply(block).appendable.toString())

/**
 * Builds a string with an instance of [AppendScope] and sends it as a message to a player.
 * @param builder an initial appendable it can be reused
 * @param block called with a receiver of [AppendScope]
 * @see [Appendable]
 * @see [AppendScope]
 * @see [reply]
 */
public inline fun <T : Appendable> CommandSender.replyAppending(builder: T, block: AppendScope<T>.() -> Unit)
        = sendMessage(AppendScope(builder).apply(block).appendable.toString())
