// Stand-in for the Bukkit/Spigot server API (stubs/): an entity with an id, a location and gravity.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Entity implements CommandSender {
    private final UUID uniqueId = UUID.randomUUID();
    private Location location;
    private boolean gravity = true;

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public boolean hasGravity() {
        return gravity;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    /** Entities that are not players ignore messages. */
    public void sendMessage(String message) {
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public CommandSender.Spigot spigot() {
        return new CommandSender.Spigot();
    }
}
