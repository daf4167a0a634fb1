/*
 * Parses one argument into a Long, giving null for non-numeric or overflowing text.
 */
package io.github.calnetro.plugin.command.contexts

object LongContext : OneStringContext<Long>() {
    override fun resolve(string: String): Long? = string.toLongOrNull()
}
