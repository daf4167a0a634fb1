/*
 * Maps one argument to a Sound by exact enum name; invalid names are caught and give null.
 */
package io.github.calnetro.plugin.command.contexts

import org.bukkit.Sound

object SoundContext : OneStringContext<Sound>() {
    override fun resolve(string: String): Sound? = runCatching { Sound.valueOf(string) }.getOrNull()
}
