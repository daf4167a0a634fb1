/*
 * Checks that the shared test server loads the plugin named PluginApi from its plugin.yml and
 * enables it. It then checks that the plugin's GUI code listens for inventory clicks.
 */
package io.github.calnetro.plugin

import io.github.calnetro.plugin.gui.GuiLocation
import io.github.calnetro.plugin.gui.showGui
import org.bukkit.Material
import org.bukkit.event.inventory.ClickType
import org.bukkit.event.inventory.InventoryAction
import org.bukkit.inventory.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PluginApiTest {
    @Test
    fun `the server loads PluginApi from plugin yml, enables it and the GUI runtime listens`() {
        val pluginApi = TestServer.plugins.single { it is PluginApi }
        assertEquals("PluginApi", pluginApi.name)
        assertTrue(pluginApi.isEnabled)

        val player = TestServer.join()
        player.showGui(gui(1) { element(GuiLocation(0, 0), ItemStack(Material.STONE)) {} })
        // Player.click moves an item only when no handler cancels the event. A cancelled result
        // therefore shows that a listener handled the click on slot 0, which is expected to be
        // where the stone element sits.
        assertTrue(player.click(0, ClickType.LEFT, InventoryAction.PICKUP_ALL).isCancelled)
    }
}
