package io.github.calnetro.plugin.gui.dsl.components

import io.github.calnetro.plugin.gui.GuiLocation
import io.github.calnetro.plugin.gui.dsl.GUI

/** A part that puts its elements into a GUI at a location. */
interface GuiComponent<S> {
    fun apply(gui: GUI<S>, location: GuiLocation)
}
