/*
 * Parses one argument into a BigInteger, or null when the text is malformed.
 */
package io.github.calnetro.plugin.command.contexts

import java.math.BigInteger

object BigIntegerContext : OneStringContext<BigInteger>() {
    override fun resolve(string: String): BigInteger? = string.toBigIntegerOrNull()
}
