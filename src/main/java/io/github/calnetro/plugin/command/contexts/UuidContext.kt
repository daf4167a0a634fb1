/*
 * Parses one argument as a UUID through toUuidOrNull, passing on its null when the text is not
 * one.
 */
package io.github.calnetro.plugin.command.contexts

import io.github.calnetro.plugin.toUuidOrNull
import java.util.UUID

object UuidContext : OneStringContext<UUID>() {
    override fun resolve(string: String): UUID? = string.toUuidOrNull()
}
