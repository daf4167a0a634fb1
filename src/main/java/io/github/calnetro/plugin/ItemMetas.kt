package io.github.calnetro.plugin

import org.bukkit.inventory.meta.ItemMeta

/**
 * Fetch/create `this`'s item lore.
 *
 * @param defaultValue Fetched if item lore doesn't exist.
 * @return Item lore.
 */
fun ItemMeta.getOrCreateLore(defaultValue: List<String> = ArrayList()): List<String> {
    // Writes the default into this meta, so even reading changes it.
    if (!hasLore()) lore = defaultValue
    return lore!!
}
