/*
 * Checks the inventory helpers: createInventory by size or type with an optional title, indexed
 * get and set, and removal by material or item with -=. Also covers the place and pickup action
 * predicates, recipe registration, full-stack checks and lore creation.
 */
package io.github.calnetro.plugin

import org.bukkit.Material.*
import org.bukkit.event.inventory.InventoryAction
import org.bukkit.event.inventory.InventoryAction.*
import org.bukkit.event.inventory.InventoryType.HOPPER
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.Recipe
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class InventoriesTest {
    @Test
    fun `creates inventories in all four forms, with their titles`() {
        val player = TestServer.join()
        assertEquals(18, createInventory(18).size)
        assertEquals(HOPPER, createInventory(HOPPER).type)
        val chest = createInventory(9, "Loot")
        // The title is read from the opened view, so a player must join first.
        assertEquals(9 to "Loot", chest.size to player.openInventory(chest).title)
        val hopper = createInventory(HOPPER, "Funnel")
        assertEquals(HOPPER to "Funnel", hopper.type to player.openInventory(hopper).title)
    }

    @Test
    fun `slots are read, set and emptied by material or by item`() {
        val inventory = TestServer.join().inventory
        inventory[0] = ItemStack(STONE, 5)
        inventory[1] = ItemStack(DIAMOND)
        inventory[2] = ItemStack(ENDER_PEARL)
        // Removing by material clears the whole five-item stack in slot 0; empty slots then read
        // as null.
        inventory -= STONE
        inventory -= ItemStack(DIAMOND)
        assertEquals(listOf(null, null, ItemStack(ENDER_PEARL)), (0..2).map { inventory[it] })
    }

    @Test
    fun `place and pickup actions, recipes, full stacks and lore`() {
        val actions = InventoryAction.values()
        // Filtering keeps enum declaration order, so the expected lists follow that order.
        assertEquals(listOf(PLACE_ALL, PLACE_SOME, PLACE_ONE), actions.filter { it.isPlaceAction() })
        assertEquals(listOf(PICKUP_ALL, PICKUP_SOME, PICKUP_HALF, PICKUP_ONE), actions.filter { it.isPickupAction() })
        TestServer.join()
        val recipe = Recipe { ItemStack(DIAMOND_SWORD) }
        assertTrue(recipe.add())
        // After it is added, the recipe is listed among those that produce its result item.
        assertTrue(recipe in ItemStack(DIAMOND_SWORD).recipes)
        val stacks = listOf(ItemStack(STONE, 64), ItemStack(STONE, 16), ItemStack(ENDER_PEARL, 16))
        // A stone stack is full at 64, while ender pearls stack only to 16, so 16 pearls count as
        // full.
        assertEquals(listOf(true, false, true), stacks.map { it.isFilledUp() })
        val meta = ItemStack(STONE).itemMeta
        assertEquals(listOf("new"), meta.getOrCreateLore(listOf("new")))
        // The first call stored lore, so the second returns it and ignores its own default.
        assertEquals(listOf("new"), meta.getOrCreateLore(listOf("other")))
    }
}
