/*
 * Shared list of open GUI views, searched by player ID.
 */
package io.github.calnetro.plugin.gui

import io.github.calnetro.plugin.gui.dsl.GuiView

@PublishedApi
internal val guiViews: MutableList<GuiView<*>> = mutableListOf()
