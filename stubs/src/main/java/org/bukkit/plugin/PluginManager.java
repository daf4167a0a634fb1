// Stand-in for the Bukkit/Spigot server API (stubs/): loads the plugins named by each plugin.yml on the class path,
// enables them, holds permissions and runs registered event executors by priority.
package org.bukkit.plugin;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private final List<Plugin> plugins = new CopyOnWriteArrayList<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private final Map<String, Permission> permissions = new ConcurrentHashMap<>();

    private record Registration(Class<? extends Event> event, Listener listener, EventPriority priority,
                                EventExecutor executor, boolean ignoreCancelled) {
    }

    /** Stand-in: loads the main class of every plugin.yml the context class loader finds. */
    @SuppressWarnings("unchecked")
    public Plugin[] loadPlugins() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Plugin> loaded = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("plugin.yml"))) {
            Map<String, Object> description;
            try (InputStream in = url.openStream()) {
                description = new Yaml().load(in);
            }
            JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
            Map<String, Object> commands = (Map<String, Object>) description.getOrDefault("commands", Map.of());
            plugin.init((String) description.get("name"), commands.keySet());
            loaded.add(plugin);
        }
        plugins.addAll(loaded);
        return loaded.toArray(new Plugin[0]);
    }

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }

    public void registerEvent(Class<? extends Event> event, Listener listener, EventPriority priority,
                              EventExecutor executor, Plugin plugin, boolean ignoreCancelled) {
        // The plugin argument is ignored, whereas Bukkit throws IllegalPluginAccessException when
        // the plugin is not enabled.
        registrations.add(new Registration(event, listener, priority, executor, ignoreCancelled));
    }

    /** Errors of an executor are reported and do not stop the others. */
    public void callEvent(Event event) {
        // There is no thread check here, whereas Bukkit throws IllegalStateException when a
        // synchronous event is called off the main thread.
        for (Registration registration : registrations.stream()
            .sorted(Comparator.comparing(Registration::priority)).toList()) {
            if (!registration.event().isInstance(event)) continue;
            if (registration.ignoreCancelled() && event instanceof Cancellable cancellable && cancellable.isCancelled())
                continue;
            try {
                // Only EventException is caught, so any other throwable ends the loop, whereas
                // Bukkit logs every Throwable and goes on.
                registration.executor().execute(registration.listener(), event);
            } catch (EventException e) {
                e.printStackTrace();
            }
        }
    }

    public void addPermission(Permission perm) {
        // Names are case-sensitive here, whereas Bukkit lowercases them.
        if (permissions.putIfAbsent(perm.getName(), perm) != null)
            throw new IllegalArgumentException("The permission " + perm.getName() + " is already defined!");
    }

    public Permission getPermission(String name) {
        return permissions.get(name);
    }
}
