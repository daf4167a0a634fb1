// Stand-in for the Bukkit/Spigot server API (stubs/): a namespaced key, compared by value.
package org.bukkit;

import java.util.Objects;

public final class NamespacedKey {
    private final String namespace;
    private final String key;

    @Deprecated
    public NamespacedKey(String namespace, String key) {
        // This stub stores any text unchecked, unlike Bukkit, which rejects invalid namespaces and
        // keys.
        this.namespace = namespace;
        this.key = key;
    }

    @SuppressWarnings("deprecation")
    public static NamespacedKey minecraft(String key) {
        return new NamespacedKey("minecraft", key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NamespacedKey that && namespace.equals(that.namespace) && key.equals(that.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, key);
    }
}
