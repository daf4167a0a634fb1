/*
 * Parses one argument into a BigDecimal, or null when the text is malformed.
 */
package io.github.calnetro.plugin.command.contexts

import java.math.BigDecimal

object BigDecimalContext : OneStringContext<BigDecimal>() {
    override fun resolve(string: String): BigDecimal? = string.toBigDecimalOrNull()
}
