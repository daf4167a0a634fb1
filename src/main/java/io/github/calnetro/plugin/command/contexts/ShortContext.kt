/*
 * Parses one argument into a Short, giving null for non-numeric or out-of-range text.
 */
package io.github.calnetro.plugin.command.contexts

object ShortContext : OneStringContext<Short>() {
    override fun resolve(string: String): Short? = string.toShortOrNull()
}
