/*
 * Registers the plugin's commands when it is enabled. The "greet" command routes "hello" and "add"
 * to typed handlers, suggests the sender's own name when "hello" is tab-completed, and prints
 * usage for anything else. The "menu" command shows a one-row chest GUI to a player. That GUI is
 * built lazily and holds one diamond button in the middle slot, which messages the clicker and
 * closes the view. Each handler parameter after (sender, alias) is parsed from the arguments by
 * its type, and a missing or unparsable one arrives as null.
 */
package io.github.calnetro.example

import io.github.calnetro.plugin.command.dsl.CommandScope
import io.github.calnetro.plugin.gui
import io.github.calnetro.plugin.gui.GuiLocation
import io.github.calnetro.plugin.gui.dsl.components.ComponentButton
import io.github.calnetro.plugin.gui.showGui
import io.github.calnetro.plugin.replyComponents
import io.github.calnetro.plugin.reply.replyAppending
import net.md_5.bungee.api.ChatColor
import org.bukkit.Material
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.java.JavaPlugin

class ExamplePlugin : JavaPlugin() {
    /**
     * Built on the first /menu use and then shared; GuiTest shows that each shown view gets its
     * own session, so one GUI value can serve every player.
     */
    private val menu by lazy {
        gui(rows = 1) {
            ComponentButton<Unit>(ItemStack(Material.DIAMOND)) {
                player.sendMessage("You picked the diamond")
                close()
            }.apply { name = "Pick me" }.apply(this, GuiLocation(0, 4))
        }
    }

    override fun onEnable() {
        // getCommand gives null for a command the plugin's description does not declare, so the !!
        // fails during enable.
        CommandScope(getCommand("greet")!!).apply {
            "hello".responds { sender: CommandSender, _: String, name: String? ->
                sender.replyAppending { +"Hello, "; +(name ?: sender.name); +"!" }
            }
            "hello".respondsTab { sender, _, _, _ -> listOf(sender.name) }
            "add".responds { sender: CommandSender, _: String, a: Int?, b: Int? ->
                sender.replyComponents {
                    // Example: "/greet add 2 x" leaves b null and prints "2 + null = not a
                    // number", because the first part still interpolates both values.
                    text { component.color = ChatColor.GREEN; +"$a + $b = " }
                    text { +"${if (a != null && b != null) a + b else "not a number"}" }
                }
            }
            // Runs when no route matches; alias is the label the sender typed, so the usage line
            // echoes that alias.
            default { action { sender: CommandSender, alias: String -> sender.sendMessage("Usage: /$alias hello [name] | add <a> <b>") } }
        }
        CommandScope(getCommand("menu")!!).apply {
            // The safe cast makes the console and other non-player senders get nothing.
            default { action { sender: CommandSender, _: String -> (sender as? Player)?.showGui(menu) } }
        }
    }
}
