// Stand-in for the Bukkit/Spigot server API (stubs/): no terrain is generated; chunk data knows only its height.
package org.bukkit.generator;

public abstract class ChunkGenerator {
    public interface ChunkData {
        int getMaxHeight();
    }
}
