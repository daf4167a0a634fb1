// Stand-in for the Bukkit/Spigot server API (stubs/): a world by name, holding the entities spawned in it.
package org.bukkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.entity.Entity;

public class World {
    private final String name;
    private final List<Entity> entities = new CopyOnWriteArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getMaxHeight() {
        return 256;
    }

    public List<Entity> getEntities() {
        return List.copyOf(entities);
    }

    public <T extends Entity> T spawn(Location location, Class<T> clazz) throws ReflectiveOperationException {
        T entity = clazz.getDeclaredConstructor().newInstance();
        entity.teleport(location);
        entities.add(entity);
        return entity;
    }
}
