package io.github.calnetro.plugin.gui

import io.github.calnetro.plugin.EmptyListener
import io.github.calnetro.plugin.HandleExecutor
import io.github.calnetro.plugin.gui.dsl.GuiView
import org.bukkit.entity.Player
import org.bukkit.event.EventPriority
import org.bukkit.event.inventory.InventoryClickEvent
import org.bukkit.event.inventory.InventoryCloseEvent
import org.bukkit.plugin.Plugin

/**
 * Clicks in the top inventory of a player's open [GuiView] are cancelled and run the clicked
 * element's handlers; clicks in the player's own inventory are cancelled when the GUI freezes it.
 * Closing the window closes the view.
 */
fun setupRuntimeForGui(plugin: Plugin) {
    val pluginManager = plugin.server.pluginManager
    pluginManager.registerEvent(InventoryClickEvent::class.java, EmptyListener(), EventPriority.NORMAL, HandleExecutor {
        val event = it as InventoryClickEvent
        val view = (event.whoClicked as? Player)?.openedGuiView ?: return@HandleExecutor
        if (event.clickedInventory == event.view.topInventory) {
            event.isCancelled = true
            view.click(event)
        } else if (view.gui.freezesPlayerInventory) event.isCancelled = true
    }, plugin, false)
    pluginManager.registerEvent(InventoryCloseEvent::class.java, EmptyListener(), EventPriority.NORMAL, HandleExecutor {
        val player = (it as InventoryCloseEvent).player as? Player
        player?.openedGuiView?.takeIf { view -> view.inventoryView == it.view }?.close()
    }, plugin, false)
}

private fun <S> GuiView<S>.click(event: InventoryClickEvent) {
    val element = gui.elements[GuiLocation(gui, event.slot.toByte())] ?: return
    element.handlersMap.forEach { (predicate, handlers) -> if (predicate(event)) handlers.forEach { it(event, this) } }
}
