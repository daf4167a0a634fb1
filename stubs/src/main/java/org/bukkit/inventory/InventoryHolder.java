// Stand-in for the Bukkit/Spigot server API (stubs/): whatever holds an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
