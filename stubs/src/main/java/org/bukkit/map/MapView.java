// Stand-in for the Bukkit/Spigot server API (stubs/): a map of a world, numbered as it is made.
package org.bukkit.map;

import org.bukkit.World;

public class MapView {
    private final int id;
    private final World world;

    public MapView(int id, World world) {
        this.id = id;
        this.world = world;
    }

    public int getId() {
        return id;
    }

    public World getWorld() {
        return world;
    }
}
