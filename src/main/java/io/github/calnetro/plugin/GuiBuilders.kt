/*
 * Creates a GUI, applies the DSL block to it, and only then calls initializeInventory, so the
 * inventory is set up after the block's configuration.
 */
package io.github.calnetro.plugin

import io.github.calnetro.plugin.gui.dsl.GUI

/**
 * rows is narrowed with toByte, so 300 wraps to 44. The session is fixed to Unit.
 */
inline fun gui(rows: Number, freezesPlayerInventory: Boolean = true, block: GUI<Unit>.() -> Unit): GUI<Unit> =
        GUI<Unit>(rows.toByte(), freezesPlayerInventory, defaultSession = Unit).apply(block)
            .also(GUI<Unit>::initializeInventory)

/**
 * defaultSession sets the session type S.
 */
inline fun <S> sessionGui(rows: Number, freezesPlayerInventory: Boolean = true, defaultSession: S,
                   block: GUI<S>.() -> Unit): GUI<S> =
        GUI(rows.toByte(), freezesPlayerInventory, defaultSession = defaultSession).apply(block)
            .also(GUI<S>::initializeInventory)
