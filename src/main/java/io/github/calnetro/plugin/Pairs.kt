package io.github.calnetro.plugin

import org.bukkit.Material
import org.bukkit.NamespacedKey

/**
 * Converts a [Pair] of namespace and key to [Material], it will return `null` if there is no such material found
 *
 * @return the [Material] matching the provided key, or `null`.
 */
fun findMaterialByKey(namespaceAndKey: Pair<String, String>): Material? =
    Material.values().find { !it.isLegacy && it.key == namespaceAndKey.toNamespacedKey() }

/** Makes a NamespacedKey from a pair. */
@Deprecated(message = "should never be used by plugins, for internal use only")
fun Pair<String, String>.toNamespacedKey() = NamespacedKey(first, second)
