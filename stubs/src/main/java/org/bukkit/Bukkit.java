// Stand-in for the Bukkit/Spigot server API (stubs/): the static access point to the one server a host sets.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        if (Bukkit.server != null) throw new UnsupportedOperationException("Cannot redefine singleton Server");
        Bukkit.server = server;
    }

    public static Inventory createInventory(InventoryHolder owner, int size) {
        return server.createInventory(owner, size);
    }
}
