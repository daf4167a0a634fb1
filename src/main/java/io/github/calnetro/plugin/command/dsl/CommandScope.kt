/*
 * Binds an ExecutionScope tree to a Bukkit plugin command by registering itself in its constructor
 * as both executor and tab completer. Each call is forwarded with its arguments as a list.
 */
package io.github.calnetro.plugin.command.dsl

import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.command.PluginCommand
import org.bukkit.command.TabCompleter
import org.bukkit.entity.Entity

/**
 * The root [ExecutionScope] of a plugin command: it becomes the command's executor and tab
 * completer.
 */
class CommandScope(pluginCommand: PluginCommand) : ExecutionScope(), CommandExecutor, TabCompleter {
    /**
     * Nested scopes reach this root through it; CommandTest records the root scope from inside a
     * route.
     */
    override var commandInternal: CommandScope? = this

    init {
        pluginCommand.setExecutor(this)
        pluginCommand.setTabCompleter(this)
    }

    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>): Boolean {
        execute(sender, label, args.asList())
        // Bukkit prints the command's usage only on false, so it never appears, even when nothing
        // matches.
        return true
    }

    override fun onTabComplete(sender: CommandSender, command: Command, alias: String, args: Array<String>): List<String> =
        tabComplete(sender, alias, (sender as? Entity)?.location, args.asList())
}
