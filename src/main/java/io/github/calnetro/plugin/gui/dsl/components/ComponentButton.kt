/*
 * Places a clickable item into a GUI at a given location. Each click invokes the button's action
 * with the clicked view as receiver.
 */
package io.github.calnetro.plugin.gui.dsl.components

import io.github.calnetro.plugin.gui.GuiLocation
import io.github.calnetro.plugin.gui.ItemHolder
import io.github.calnetro.plugin.gui.dsl.GUI
import io.github.calnetro.plugin.gui.dsl.GuiDslMarker
import io.github.calnetro.plugin.gui.dsl.GuiView
import org.bukkit.inventory.ItemStack

@GuiDslMarker
open class ComponentButton<S>(
        item: ItemStack,
        var action: (GuiView<S>.() -> Unit)? = null
) : GuiComponent<S>, ItemHolder {
    override var item: ItemStack? = item

    fun action(action: GuiView<S>.() -> Unit) {
        this.action = action
    }

    override fun apply(gui: GUI<S>, location: GuiLocation) {
        gui.element(location, item) {
            // The action is read on each click, so setting it after apply still takes effect, and
            // a null action does nothing.
            onClick { view, _, _ -> this@ComponentButton.action?.invoke(view) }
        }
    }
}
