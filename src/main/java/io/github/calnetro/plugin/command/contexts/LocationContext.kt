/*
 * Reads four arguments, a world name then x, y and z, into a Location, returning null if any
 * coordinate fails to parse as a Double.
 */
package io.github.calnetro.plugin.command.contexts

import io.github.calnetro.plugin.findWorld
import org.bukkit.Location

object LocationContext : CommandContext<Location> {
    override fun resolve(strings: Array<String>): Location? {
        // The indexes 0 to 3 require at least length arguments.
        val x = strings[1].toDoubleOrNull()
        val y = strings[2].toDoubleOrNull()
        val z = strings[3].toDoubleOrNull()
        if (x != null && y != null && z != null) return Location(findWorld(strings[0]), x, y, z)
        return null
    }

    override val length: Int get() = 4
}
