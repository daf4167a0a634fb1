/*
 * Parses one argument into a Float, or null when the text is not a number.
 */
package io.github.calnetro.plugin.command.contexts

object FloatContext : OneStringContext<Float>() {
    override fun resolve(string: String): Float? = string.toFloatOrNull()
}
