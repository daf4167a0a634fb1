/*
 * Exposes fields of an item's meta as nullable properties. Every getter yields null when meta is
 * null. The other setters return early in that case; otherwise they edit the current meta and
 * write it back through meta.
 */
package io.github.calnetro.plugin.gui

import io.github.calnetro.plugin.getOrCreateLore
import org.bukkit.enchantments.Enchantment
import org.bukkit.inventory.ItemFlag
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.meta.ItemMeta

interface ItemHolder {
    var item: ItemStack?

    var meta: ItemMeta?
        get() = item?.itemMeta
        set(value) {
            item?.itemMeta = value
        }

    var enchantment: Map<Enchantment, Int>?
        get() = meta?.enchants
        set(value) {
            val itemMeta = meta ?: return
            // enchants is a copy, so the old enchantments are removed from the meta one by one.
            itemMeta.enchants.keys.forEach(itemMeta::removeEnchant)
            // Passing true accepts levels above an enchantment's normal maximum, and a null map
            // leaves the item with no enchantments.
            value?.forEach { (enchant, level) -> itemMeta.addEnchant(enchant, level, true) }
            // The write-back is required because getItemMeta hands out a copy, so edits alone
            // never reach the item.
            meta = itemMeta
        }

    var name: String?
        get() = meta?.displayName
        set(value) {
            val itemMeta = meta ?: return
            itemMeta.displayName = value
            meta = itemMeta
        }

    var lore: List<String>?
        get() = meta?.getOrCreateLore()
        set(value) {
            val itemMeta = meta ?: return
            itemMeta.lore = value
            meta = itemMeta
        }

    var flags: Set<ItemFlag>?
        get() = meta?.itemFlags
        set(value) {
            val itemMeta = meta ?: return
            // Unlike name and lore, a null value leaves the existing flags unchanged.
            value ?: return
            // Clearing the old flags first makes the result exactly equal to value.
            itemMeta.removeItemFlags(*flags!!.toTypedArray())
            itemMeta.addItemFlags(*value.toTypedArray())
            meta = itemMeta
        }

    var isUnbreakable: Boolean?
        get() = meta?.isUnbreakable
        set(value) {
            val itemMeta = meta ?: return
            // A null value leaves the unbreakable state untouched.
            itemMeta.isUnbreakable = value ?: return
            meta = itemMeta
        }
}
