package io.github.calnetro.plugin

import org.bukkit.Bukkit
import org.bukkit.event.inventory.InventoryType
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.InventoryHolder

/**
 * Creates an empty inventory of type [InventoryType.CHEST]
 * with the specified size for this holder.
 *
 * @param size A multiple of 9 as the size of inventory to create
 * @return an empty inventory for this holder
 */
fun InventoryHolder?.createInventory(size: Int): Inventory = Bukkit.createInventory(this, size)

/**
 * Creates an empty inventory with the specified type for this holder.
 * @param type the type of the inventory
 * @return an empty inventory of the specified type for this holder
 */
fun InventoryHolder?.createInventory(type: InventoryType): Inventory = Bukkit.getServer().createInventory(this, type)

/**
 * Creates an empty inventory of type [InventoryType.CHEST]
 * using the specified title and with the specified size for this holder.
 *
 * @param size  A multiple of 9 as the size of inventory to create
 * @param title the title to give the inventory
 * @return an empty inventory for this holder
 */
fun InventoryHolder?.createInventory(size: Int, title: String): Inventory =
    Bukkit.getServer().createInventory(this, size, title)

/**
 * Creates an empty inventory of the specified type for this holder, using the specified title.
 *
 * @param type  the type to create the inventory as
 * @param title the title to give the inventory
 * @return an empty inventory of the specified type for this holder
 */
fun InventoryHolder?.createInventory(type: InventoryType, title: String): Inventory =
    Bukkit.getServer().createInventory(this, type, title)
