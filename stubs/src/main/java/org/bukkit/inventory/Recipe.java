// Stand-in for the Bukkit/Spigot server API (stubs/): a recipe, known by its result.
package org.bukkit.inventory;

public interface Recipe {
    ItemStack getResult();
}
