// Stand-in for the Bukkit/Spigot server API (stubs/): a few materials with their stack sizes, one of them legacy.
package org.bukkit;

import java.util.Locale;

public enum Material {
    STONE(64), DIAMOND(64), DIAMOND_SWORD(1), ENDER_PEARL(16), FILLED_MAP(64), LEGACY_STONE(64);

    private final int maxStackSize;

    Material(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }

    public boolean isLegacy() {
        return name().startsWith("LEGACY_");
    }

    public NamespacedKey getKey() {
        if (isLegacy()) throw new IllegalArgumentException("Cannot get key of Legacy Material");
        return NamespacedKey.minecraft(name().toLowerCase(Locale.ROOT));
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }
}
