// Stand-in for the Bukkit/Spigot server API (stubs/): kinds of inventory with their sizes and titles.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27, "Chest"), HOPPER(5, "Item Hopper"), PLAYER(36, "Player");

    private final int size;
    private final String title;

    InventoryType(int size, String title) {
        this.size = size;
        this.title = title;
    }

    public int getDefaultSize() {
        return size;
    }

    public String getDefaultTitle() {
        return title;
    }
}
