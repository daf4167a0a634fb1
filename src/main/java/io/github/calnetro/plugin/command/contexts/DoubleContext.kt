/*
 * Parses one argument into a Double, or null when the text is not a number.
 */
package io.github.calnetro.plugin.command.contexts

object DoubleContext : OneStringContext<Double>() {
    override fun resolve(string: String): Double? = string.toDoubleOrNull()
}
