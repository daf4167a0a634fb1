/*
 * Plugin main class; when the server enables it, it hands itself to setupRuntimeForGui.
 */
package io.github.calnetro.plugin

import io.github.calnetro.plugin.gui.setupRuntimeForGui
import org.bukkit.plugin.java.JavaPlugin

class PluginApi : JavaPlugin() {
    override fun onEnable(): Unit = setupRuntimeForGui(this)
}
