/*
 * Looks up one argument as a Material through findMaterialByKey, passing on whatever it returns,
 * null included.
 */
package io.github.calnetro.plugin.command.contexts

import io.github.calnetro.plugin.findMaterialByKey
import org.bukkit.Material

object MaterialContext : OneStringContext<Material>() {
    override fun resolve(string: String): Material? = findMaterialByKey(string)
}
