/*
 * Contract for turning command arguments into a typed value, where length is how many arguments
 * are read and null means failure.
 */
package io.github.calnetro.plugin.command.contexts

interface CommandContext<out T> {
    fun resolve(strings: Array<String>): T?
    val length: Int
}
