/*
 * Opens a GUI's inventory for one player when constructed and keeps the view in the shared
 * guiViews registry until close. Init opens and initializes the inventory, then fires the onLoaded
 * callbacks. Close fires the onClosing callbacks, unregisters the view, closes the inventory view
 * and detaches the GUI. updateContents pushes rebuilt GUI contents into the open view.
 */
package io.github.calnetro.plugin.gui.dsl

import io.github.calnetro.plugin.findPlayer
import io.github.calnetro.plugin.gui.guiViews
import java.util.UUID
import org.bukkit.inventory.InventoryView

@GuiDslMarker
data class GuiView<S>(
        @PublishedApi internal var _gui: GUI<S>?,
        @PublishedApi internal val playerID: UUID
) : AutoCloseable {
    var isShown = false
        private set

    var inventoryView: InventoryView? = null

    init {
        isShown = true
        guiViews += this
        val gui = this._gui

        // A null GUI closes the view at once, leaving it unshown and unregistered.
        if (gui == null) {
            close()
        } else {
            val player = findPlayer(playerID)

            if (player == null) {
                close()
                error("cannot find GuiView player (id $playerID), but GuiView wasn't closed")
            }

            inventoryView = player.openInventory(gui.inventory)
            gui.initializeInventory()
            gui.isShown = true
            // Element onLoaded callbacks fire before the GUI's own, the same element-first order
            // close uses.
            gui.elements.values.forEach { it.onLoaded?.invoke(this) }
            gui.onLoaded?.invoke(this)
        }
    }

    inline val player get() = findPlayer(playerID) ?: run {
        close()
        error("cannot find GuiView player (id $playerID), but GuiView wasn't closed")
    }

    inline val playerUnsafe get() = findPlayer(playerID)
    inline val gui get() = _gui!!
    fun gui(action: GUI<S>.() -> Unit) = gui.action().apply { updateContents() }

    override fun close() {
        findPlayer(playerID)?.updateInventory()
        _gui?.apply {
            elements.forEach { (_, v) -> v.onClosing?.invoke(this@GuiView) }
            onClosing?.invoke(this@GuiView)
            isShown = false
        }

        isShown = false
        guiViews -= this
        inventoryView?.close()
        inventoryView = null
        _gui = null
    }

    // Only a view still shown is closed, so a closed view's finalizer leaves the player alone.
    protected fun finalize() {
        if (isShown) close()
    }

    fun updateContents() {
        val gui = this._gui!!
        gui.updateInventory()
        // With no open view, the safe calls skip copying the contents.
        inventoryView?.topInventory?.contents = gui.inventory.contents
    }

    /**
     * Constructing the copy runs init, which opens the copied GUI for the same player.
     */
    fun copy() = this.copy(_gui?.copy(), playerID)
}
