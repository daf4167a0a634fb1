// Stand-in for the Bukkit/Spigot server API (stubs/): an inventory with real slots; an item put in is copied, as on a
// server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final InventoryType type;
    private final ItemStack[] items;
    final String title;

    public Inventory(InventoryType type, int size, String title) {
        this.type = type;
        this.items = new ItemStack[size];
        this.title = title;
    }

    public InventoryType getType() {
        return type;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null ? null : item.clone();
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void setContents(ItemStack[] items) {
        // Entries past the inventory's size are dropped here, whereas Bukkit throws
        // IllegalArgumentException for a longer array.
        for (int i = 0; i < this.items.length; i++) setItem(i, i < items.length ? items[i] : null);
    }

    public void remove(Material material) {
        for (int i = 0; i < items.length; i++) if (items[i] != null && items[i].getType() == material) items[i] = null;
    }

    public void remove(ItemStack item) {
        for (int i = 0; i < items.length; i++) if (item.equals(items[i])) items[i] = null;
    }
}
