/*
 * Passes one argument through unchanged, so it yields null only when there is no argument.
 */
package io.github.calnetro.plugin.command.contexts

object StringContext : OneStringContext<String>() {
    override fun resolve(string: String): String = string
}
