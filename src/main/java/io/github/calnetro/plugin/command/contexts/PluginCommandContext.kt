/*
 * Internal context mapping one argument to a PluginCommand through findPluginCommand, returning
 * whatever that lookup gives.
 */
package io.github.calnetro.plugin.command.contexts

import io.github.calnetro.plugin.findPluginCommand
import org.bukkit.command.PluginCommand

internal object PluginCommandContext : OneStringContext<PluginCommand?>() {
    override fun resolve(string: String): PluginCommand? = findPluginCommand(string)
}
