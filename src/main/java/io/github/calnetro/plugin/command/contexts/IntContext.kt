/*
 * Parses one argument into an Int, giving null for non-numeric or overflowing text.
 */
package io.github.calnetro.plugin.command.contexts

object IntContext : OneStringContext<Int>() {
    override fun resolve(string: String): Int? = string.toIntOrNull()
}
