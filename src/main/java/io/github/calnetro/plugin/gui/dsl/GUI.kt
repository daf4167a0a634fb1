package io.github.calnetro.plugin.gui.dsl

import io.github.calnetro.plugin.createInventory
import io.github.calnetro.plugin.gui.GuiLocation
import io.github.calnetro.plugin.set
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.ItemStack

/**
 * A chest GUI of [rows] rows. A GUI equals its copies and no other GUI, whatever they change;
 * the session, the inventory and isShown are each copy's own.
 */
@GuiDslMarker
data class GUI<S>(
    val rows: Byte,
    val freezesPlayerInventory: Boolean,
    val defaultSession: S,
    val elements: MutableMap<GuiLocation, GuiElement<S>> = HashMap(),
    var onLoaded: ((GuiView<S>) -> Unit)? = null,
    var onClosing: ((GuiView<S>) -> Unit)? = null,
) {
    /** Starts as [defaultSession]; a view's handlers read and change it through `view.gui`. */
    var session: S = defaultSession

    var isShown = false

    /** The GUI this one was built as, carried on by [copy]; equality compares it by identity. */
    private var origin: GUI<S> = this

    override fun equals(other: Any?) = other is GUI<*> && other.origin === origin

    override fun hashCode() = System.identityHashCode(origin)

    val inventory: Inventory = createInventory(rows * 9)

    fun initializeInventory() = updateInventory()

    /** Puts each element's item into its slot of [inventory]. */
    fun updateInventory() = elements.forEach { (location, element) -> inventory[location.toChestSlot()] = element.item }

    fun element(location: GuiLocation, item: ItemStack?, block: GuiElement<S>.() -> Unit) {
        elements[location] = GuiElement<S>(item).apply(block)
    }

    fun copy(): GUI<S> = copy(elements = elements.mapValuesTo(HashMap()) { it.value.copy() }).also { it.session = session; it.origin = origin }
}
