/*
 * Turns a one-character argument into that Char; empty or longer text gives null.
 */
package io.github.calnetro.plugin.command.contexts

object CharContext : OneStringContext<Char>() {
    override fun resolve(string: String): Char? = string.getOrNull(0)?.takeIf { string.length == 1 }
}
