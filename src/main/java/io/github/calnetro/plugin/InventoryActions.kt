package io.github.calnetro.plugin

import org.bukkit.event.inventory.InventoryAction

/**
 * @return true if `this` is one of [InventoryAction.PLACE_ALL], [InventoryAction.PLACE_ONE]
 * or [InventoryAction.PLACE_SOME]
 */
fun InventoryAction.isPlaceAction() =
    this == InventoryAction.PLACE_ALL || this == InventoryAction.PLACE_ONE || this == InventoryAction.PLACE_SOME

/**
 * @return true if `this` is one of [InventoryAction.PICKUP_ONE], [InventoryAction.PICKUP_SOME],
 * [InventoryAction.PICKUP_HALF] or [InventoryAction.PICKUP_ALL]
 */
fun InventoryAction.isPickupAction() =
    this == InventoryAction.PICKUP_ONE || this == InventoryAction.PICKUP_SOME
            || this == InventoryAction.PICKUP_HALF || this == InventoryAction.PICKUP_ALL
