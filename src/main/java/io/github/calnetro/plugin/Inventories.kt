package io.github.calnetro.plugin

import org.bukkit.Material
import org.bukkit.event.inventory.InventoryType
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.InventoryHolder
import org.bukkit.inventory.ItemStack

/**
 * Creates an empty inventory of type [InventoryType.CHEST] without [InventoryHolder]
 * with the specified size.
 *
 * @param size  A multiple of 9 as the size of inventory to create
 * @return an empty inventory
 */
fun createInventory(size: Int): Inventory = (null as InventoryHolder?).createInventory(size)

/**
 * Creates an empty inventory with the specified type without InventoryHolder
 * @param type the type of the inventory
 * @return an empty inventory of the specified type
 */
fun createInventory(type: InventoryType): Inventory = (null as InventoryHolder?).createInventory(type)

/**
 * Creates an empty inventory of type [InventoryType.CHEST] without [InventoryHolder]
 * with the specified size and with given title.
 *
 * @param size  A multiple of 9 as the size of inventory to create
 * @param title the title to give the inventory
 * @return an empty inventory
 */
fun createInventory(size: Int, title: String): Inventory = (null as InventoryHolder?).createInventory(size, title)

/**
 * Creates an empty inventory of the specified type, using the specified title,
 * without [InventoryHolder].
 *
 * This method will create an inventory, but not a
 * [holder][InventoryHolder] of that inventory.
 *
 * @param type  the type to create the inventory as
 * @param title the title to give the inventory
 * @return an empty inventory of the specified type
 */
fun createInventory(type: InventoryType, title: String): Inventory =
    (null as InventoryHolder?).createInventory(type, title)

/**
 * Removes all items of the specified material from this inventory
 *
 * @param material The type of the material to remove
 */
operator fun Inventory.minusAssign(material: Material) {
    // Removes every stack of this material, whatever its amount, so `inventory -= material`
    // empties those slots. The block body keeps the return type Unit, which Kotlin requires of a
    // minusAssign operator.
    remove(material)
}

/**
 * Removes any items in this inventory of the specified item.
 *
 * This will only remove items that are completely identical, all enchantments
 * and attributes equal.
 *
 * @param item The specific item to be removed
 */
operator fun Inventory.minusAssign(item: ItemStack) = remove(item)

/**
 * Returns the item at [index] of this [Inventory], or `null` if there is no item at
 * that [index].
 */
operator fun Inventory.get(index: Int) = getItem(index)

/**
 * Puts the specified item at [index] of this [Inventory].
 */
operator fun Inventory.set(index: Int, element: ItemStack?) {
    // Backs `inventory[i] = stack`. Passing null empties slot i. Slots count from 0, so a 27-slot
    // chest takes indexes 0 to 26.
    setItem(index, element)
}
