// Stand-in for the Bukkit/Spigot server API (stubs/): a few enchantments.
package org.bukkit.enchantments;

public class Enchantment {
    public static final Enchantment DURABILITY = new Enchantment();
    public static final Enchantment DAMAGE_ALL = new Enchantment();

    private Enchantment() {
    }
}
