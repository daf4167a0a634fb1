package io.github.calnetro.plugin.gui

import io.github.calnetro.plugin.gui.dsl.GUI
import io.github.calnetro.plugin.gui.dsl.GuiView
import org.bukkit.entity.Player

/**
 * Retrieves GUI view that is currently being opened by the given player.
 */
inline val Player.openedGuiView: GuiView<*>? get() = guiViews.find { it.playerID == uniqueId }

/**
 * Closes the player's other GUIs and forces the player to see the given GUI.
 */
fun <S> Player.showGui(gui: GUI<S>): GuiView<S> {
    closeGuis()
    // The view gets a copy, so the passed GUI is left unchanged.
    return GuiView(gui.copy(), uniqueId)
}

/**
 * Closes the given GUI for the given player.
 */
fun Player.closeGui(gui: GUI<*>) {
    // Matches on both the GUI and the player ID.
    guiViews.find { it._gui == gui && it.playerID == uniqueId }?.close()
}

/**
 * Closes all GUIs for this player.
 */
fun Player.closeGuis() {
    // filter copies the matching views first, since closing one removes it from guiViews.
    guiViews.filter { it.playerID == uniqueId }.forEach { it.close() }
}
