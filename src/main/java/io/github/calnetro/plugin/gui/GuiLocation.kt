/*
 * Addresses a slot in a nine-column chest GUI, where x is the row and y is the column, so a slot
 * index round-trips through x * 9 + y.
 */
package io.github.calnetro.plugin.gui

import io.github.calnetro.plugin.gui.dsl.GUI
import java.io.Serializable
import kotlin.math.floor

data class GuiLocation(val x: Byte, val y: Byte) : Serializable {
    init {
        if (8 < y) throw IllegalArgumentException("gui is too small for y=$y")
    }

    constructor(gui: GUI<*>, x: Byte, y: Byte) : this(x, y) {
        if (gui.rows - 1 < x) throw IllegalArgumentException("gui is too small for x=$x")
    }

    /**
     * For example, slot 21 gives x = 2 and y = 3, and toChestSlot returns 2 * 9 + 3 = 21.
     */
    constructor(gui: GUI<*>, chestSlot: Byte) : this(
        gui,
        floor(chestSlot.toFloat() / 9).toInt().toByte(),
        (chestSlot % 9).toByte()
    )

    internal fun toChestSlot(): Int = x * 9 + y

    companion object {
        private const val serialVersionUID = 6216898842485487799L
    }
}
