/*
 * Parses one argument into a Byte, giving null for non-numeric or out-of-range text.
 */
package io.github.calnetro.plugin.command.contexts

object ByteContext : OneStringContext<Byte>() {
    override fun resolve(string: String): Byte? = string.toByteOrNull()
}
