// Stand-in for the Bukkit/Spigot server API (stubs/): a plugin's main class, named by its plugin.yml.
package org.bukkit.plugin.java;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private String name;
    private boolean enabled;

    /** Stand-in: what the plugin manager read from plugin.yml. */
    public final void init(String name, Collection<String> commandNames) {
        this.name = name;
        for (String command : commandNames) commands.put(command.toLowerCase(Locale.ROOT), new PluginCommand(command, this));
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public PluginCommand getCommand(String name) {
        // Aliases are not looked up here, unlike in Bukkit.
        return commands.get(name.toLowerCase(Locale.ROOT));
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        // Nothing runs on disabling here, whereas Bukkit calls onDisable.
        if (enabled) onEnable();
    }

    public void onEnable() {
    }
}
