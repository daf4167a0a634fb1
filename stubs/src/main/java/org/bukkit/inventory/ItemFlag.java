// Stand-in for the Bukkit/Spigot server API (stubs/): flags that hide parts of an item's tooltip.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS, HIDE_ATTRIBUTES, HIDE_UNBREAKABLE
}
