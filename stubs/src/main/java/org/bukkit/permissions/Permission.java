// Stand-in for the Bukkit/Spigot server API (stubs/): a named permission.
package org.bukkit.permissions;

public class Permission {
    private final String name;

    public Permission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
