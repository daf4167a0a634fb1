/*
 * Parses one argument as a Boolean, matching only exact lowercase "true" or "false"; anything else
 * gives null.
 */
package io.github.calnetro.plugin.command.contexts

object BooleanContext : OneStringContext<Boolean>() {
    override fun resolve(string: String): Boolean? = when (string) {
        "true" -> true
        "false" -> false
        else -> null
    }
}
