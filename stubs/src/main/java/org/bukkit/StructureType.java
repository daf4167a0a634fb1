// Stand-in for the Bukkit/Spigot server API (stubs/): a structure type to search for.
package org.bukkit;

public final class StructureType {
    public static final StructureType VILLAGE = new StructureType();

    private StructureType() {
    }
}
