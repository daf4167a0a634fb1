// Stand-in for the Bukkit/Spigot server API (stubs/): the server console, keeping every message it gets.
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.md_5.bungee.api.chat.BaseComponent;

public class ConsoleCommandSender implements CommandSender {
    private final List<String> messages = new CopyOnWriteArrayList<>();

    public void sendMessage(String message) {
        messages.add(message);
    }

    public String getName() {
        return "CONSOLE";
    }

    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(BaseComponent... components) {
                ConsoleCommandSender.this.sendMessage(BaseComponent.toPlainText(components));
            }
        };
    }

    /** Stand-in: every message sent to the console. */
    public List<String> getMessages() {
        return messages;
    }
}
