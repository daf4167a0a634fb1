/*
 * Exercises the GUI layer on the test server. Showing a GUI runs its load hooks and fills its
 * slots. Clicks are sent to handlers by click type and inventory action, and every click in the
 * top inventory is cancelled. The player's own inventory is frozen only on request, and edits made
 * through view.gui refresh the window. Every way of closing runs the closing hooks. Each view
 * keeps its own session. Clicks are simulated with the test server's player.click.
 */
package io.github.calnetro.plugin

import io.github.calnetro.plugin.gui.*
import io.github.calnetro.plugin.gui.dsl.GUI
import io.github.calnetro.plugin.gui.dsl.GuiView
import io.github.calnetro.plugin.gui.dsl.components.ComponentButton
import org.bukkit.Material.*
import org.bukkit.enchantments.Enchantment.*
import org.bukkit.entity.Player
import org.bukkit.event.inventory.ClickType.*
import org.bukkit.event.inventory.InventoryAction.*
import org.bukkit.inventory.ItemFlag.*
import org.bukkit.inventory.ItemStack
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class GuiTest {
    /**
     * Row 0, column 0, which is chest slot 0.
     */
    private val corner = GuiLocation(0, 0)

    @Test
    fun `a GUI with an element and a button is shown to a player`() {
        val player = TestServer.join()
        val loaded = mutableListOf<String>()
        val view = player.showGui(gui(2) {
            element(GuiLocation(0, 4), ItemStack(STONE)) { onLoaded { loaded += "element" } }
            ComponentButton<Unit>(ItemStack(DIAMOND)).apply(this, GuiLocation(1, 8))
            onLoaded = { loaded += "gui" }
        })
        val top = player.openInventory.topInventory
        // Element load hooks run before the GUI's own onLoaded.
        assertEquals(listOf("element", "gui"), loaded)
        assertSame(view, player.openedGuiView)
        // GuiLocation(row, column) maps to slot row*9+column: (0, 4) gives 4 and (1, 8) gives 17.
        assertEquals(listOf(STONE, DIAMOND), listOf(top.getItem(4).type, top.getItem(17).type))
    }

    @Test
    fun `each kind of click reaches only its handlers and every click in the GUI is cancelled`() {
        val player = TestServer.join()
        val calls = mutableListOf<String>()
        player.showGui(gui(1) {
            element(corner, ItemStack(STONE)) {
                onClick { _, click, action -> calls += "click:$click:$action" }
                onLeftClick { _, _ -> calls += "left" }
                onRightClick { _, _ -> calls += "right" }
                onShiftLeftClick { _, _ -> calls += "shiftLeft" }
                onShiftRightClick { _, _ -> calls += "shiftRight" }
                onMiddleClick { _, _ -> calls += "middle" }
                onDoubleClick { _, _ -> calls += "double" }
                onPlaceItem { _, _, item -> calls += "place:${item.type}" }
                onPlaceItemLeftClick { _, item -> calls += "placeLeft:${item.type}" }
                onPlaceItemRightClick { _, item -> calls += "placeRight:${item.type}" }
                onPickupItem { _, _, item -> calls += "pickup:${item.type}" }
                onPickupItemLeftClick { _, item -> calls += "pickupLeft:${item.type}" }
                onPickupItemRightClick { _, item -> calls += "pickupRight:${item.type}" }
            }
        })
        // With a diamond on the cursor, place actions carry the diamond, while pickup actions
        // carry the stone in the slot.
        player.itemOnCursor = ItemStack(DIAMOND)
        // Each row gives a click type, an action and the handlers expected besides onClick. Place
        // and pickup handlers follow the action, and their Left/Right variants fire only for plain
        // LEFT or RIGHT, so SHIFT_LEFT with PICKUP_ALL gives pickup but not pickupLeft.
        for ((click, action, handlers) in listOf(
            Triple(LEFT, NOTHING, "left"), Triple(RIGHT, NOTHING, "right"), Triple(SHIFT_LEFT, NOTHING, "shiftLeft"),
            Triple(SHIFT_RIGHT, NOTHING, "shiftRight"), Triple(MIDDLE, NOTHING, "middle"),
            Triple(DOUBLE_CLICK, NOTHING, "double"), Triple(SHIFT_LEFT, PICKUP_ALL, "shiftLeft pickup:STONE"),
            Triple(LEFT, PICKUP_ALL, "left pickup:STONE pickupLeft:STONE"),
            Triple(RIGHT, PICKUP_HALF, "right pickup:STONE pickupRight:STONE"),
            Triple(LEFT, PLACE_ALL, "left place:DIAMOND placeLeft:DIAMOND"),
            Triple(RIGHT, PLACE_ONE, "right place:DIAMOND placeRight:DIAMOND"),
        )) {
            calls.clear()
            assertTrue(player.click(0, click, action).isCancelled)
            // Both lists are sorted because the order in which handler groups run is not asserted.
            assertEquals("click:$click:$action $handlers".split(" ").sorted(), calls.sorted())
        }
        calls.clear()
        // Slot 1 has no element: the click is still cancelled as part of the top inventory, but no
        // handler runs.
        assertTrue(player.click(1, LEFT, PLACE_ALL).isCancelled)
        assertEquals(listOf<String>(), calls)
        // Because the clicks were cancelled, the slot still holds stone and the cursor still holds
        // the diamond.
        assertEquals(listOf(STONE, DIAMOND), listOf(player.openInventory.topInventory.getItem(0).type, player.itemOnCursor.type))
    }

    @Test
    fun `the player's own inventory is frozen only when the GUI freezes it`() {
        for (freezes in listOf(true, false)) {
            val player = TestServer.join()
            player.inventory.setItem(0, ItemStack(STONE))
            player.showGui(gui(1, freezes) {})
            // Slot 9 lies past the nine top slots, so the click lands in the player's own
            // inventory.
            assertEquals(freezes, player.click(9, LEFT, PICKUP_ALL).isCancelled)
            // Only an unfrozen inventory lets the pickup move the stone onto the cursor.
            assertEquals(if (freezes) null else STONE, player.itemOnCursor?.type)
        }
    }

    @Test
    fun `view gui { } updates what the player sees`() {
        val player = TestServer.join()
        // The edit goes through the view's copy of the GUI, and the open window shows the new item
        // at once.
        player.showGui(gui(1) { element(corner, ItemStack(STONE)) {} }).gui { elements.getValue(corner).item = ItemStack(DIAMOND) }
        assertEquals(DIAMOND, player.openInventory.topInventory.getItem(0).type)
    }

    @Test
    fun `each way of closing runs onClosing and forgets the view`() {
        val closing = mutableListOf<String>()
        fun build() = gui(1) {
            element(corner, null) { onClosing { closing += "element" } }
            onClosing = { closing += "gui" }
        }
        for (close in listOf<(Player, GuiView<Unit>, GUI<Unit>) -> Unit>(
            { _, view, _ -> view.close() },
            { player, view, gui ->
                view.gui { elements.getValue(corner).item = ItemStack(STONE) }
                // A freshly built GUI equals only its own copies, so closing it leaves this view
                // open.
                player.closeGui(build())
                assertSame(view, player.openedGuiView)
                // The view's GUI is a copy of gui, so the two are equal and this view closes.
                player.closeGui(gui)
            },
            { player, _, _ -> player.closeGuis() }, { player, _, _ -> player.closeInventory() },
        )) {
            val player = TestServer.join()
            closing.clear()
            val gui = build()
            close(player, player.showGui(gui), gui)
            // Every close path runs the element's hook before the GUI's.
            assertEquals(listOf("element", "gui"), closing)
            assertNull(player.openedGuiView)
            assertNull(player.openInventory)
        }
    }

    @Test
    fun `closeGuis closes all of the player's views`() {
        val player = TestServer.join()
        var closed = 0
        val view = player.showGui(gui(1) { onClosing = { closed++ } })
        // Detached from its window, so the copy's window does not close it.
        view.inventoryView = null
        // The copy is a second view of the player, so closeGuis must close both, and onClosing
        // runs twice.
        view.copy()
        player.closeGuis()
        assertEquals(2, closed)
        assertNull(player.openedGuiView)
    }

    @Test
    fun `each view has its own session`() {
        val players = List(2) { TestServer.join() }
        val counter = sessionGui(1, defaultSession = 0) {
            // The button increments the session of the view that was clicked.
            ComponentButton<Int>(ItemStack(STONE)) { gui.session++ }.apply(this, corner)
        }
        val views = players.map { it.showGui(counter) }
        players[0].click(0, LEFT, NOTHING)
        // Only the clicked view changed; the other view and the source GUI stay at 0, because each
        // shown view holds its own session.
        assertEquals(listOf(1, 0, 0), views.map { it.gui.session } + counter.session)
    }

    @Test
    fun `an element's item is edited through ItemHolder`() {
        val player = TestServer.join()
        player.showGui(gui(1) {
            element(corner, ItemStack(DIAMOND_SWORD)) {
                name = "Sword"
                lore = listOf("sharp")
                enchantment = mapOf(DURABILITY to 3)
                // A second assignment replaces the first instead of adding to it, so only
                // DAMAGE_ALL 9 and HIDE_ATTRIBUTES remain.
                enchantment = mapOf(DAMAGE_ALL to 9)
                flags = setOf(HIDE_ENCHANTS)
                flags = setOf(HIDE_ATTRIBUTES)
                isUnbreakable = true
            }
        })
        val meta = player.openInventory.topInventory.getItem(0).itemMeta
        assertEquals(listOf("Sword", listOf("sharp"), mapOf(DAMAGE_ALL to 9), setOf(HIDE_ATTRIBUTES), true),
            listOf(meta.displayName, meta.lore, meta.enchants, meta.itemFlags, meta.isUnbreakable))
    }
}
