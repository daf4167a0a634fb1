// Stand-in for the Bukkit/Spigot server API (stubs/): an effect of a type, duration and amplifier on a living entity.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
    }

    public PotionEffectType getType() {
        return type;
    }
}
