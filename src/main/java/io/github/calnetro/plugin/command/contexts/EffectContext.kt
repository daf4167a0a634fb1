/*
 * Maps one argument to an Effect by its exact enum name; the exception for unknown names is caught
 * and becomes null.
 */
package io.github.calnetro.plugin.command.contexts

import org.bukkit.Effect

object EffectContext : OneStringContext<Effect>() {
    override fun resolve(string: String): Effect? = runCatching { Effect.valueOf(string) }.getOrNull()
}
