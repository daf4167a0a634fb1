// Stand-in for the Bukkit/Spigot server API (stubs/): a human with an inventory, an item on the cursor and one open
// inventory view at most.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class HumanEntity extends LivingEntity {
    private final Inventory inventory = new Inventory(InventoryType.PLAYER, 36, "Inventory");
    private ItemStack cursor;
    private InventoryView openView;

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemOnCursor() {
        return cursor;
    }

    public void setItemOnCursor(ItemStack item) {
        cursor = item;
    }

    /** Stand-in: null while the human sees only their own inventory. */
    public InventoryView getOpenInventory() {
        return openView;
    }

    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        openView = new InventoryView(inventory, this.inventory, this);
        return openView;
    }

    public void closeInventory() {
        InventoryView view = openView;
        if (view == null) return;
        openView = null;
        Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(view));
    }
}
