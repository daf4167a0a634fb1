// Stand-in for the Bukkit/Spigot server API (stubs/): completes a command.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
