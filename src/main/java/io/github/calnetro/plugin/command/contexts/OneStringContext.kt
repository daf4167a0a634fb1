/*
 * Base for one-argument contexts: the array resolve passes the first element to the string resolve
 * and gives null on an empty array.
 */
package io.github.calnetro.plugin.command.contexts

abstract class OneStringContext<out T> : CommandContext<T> {
    abstract fun resolve(string: String): T?

    final override fun resolve(strings: Array<String>): T? {
        return strings.getOrNull(0)?.let(::resolve)
    }

    final override val length: Int get() = 1
}
