// Stand-in for the Bukkit/Spigot server API (stubs/): a few potion effect types.
package org.bukkit.potion;

public class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType();
    public static final PotionEffectType SLOW = new PotionEffectType();

    private PotionEffectType() {
    }
}
