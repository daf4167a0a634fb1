// Stand-in for the Bukkit/Spigot server API (stubs/): a map of a world.
package org.bukkit.map;

import org.bukkit.World;

public class MapView {
    private final World world;

    public MapView(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
