// Stand-in for the Bukkit/Spigot server API (stubs/): a player who joined the stand-in server, keeping every message
// they get (components as plain text).
package org.bukkit.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Player extends HumanEntity implements OfflinePlayer {
    private final String name;
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final Spigot spigot = new Spigot();
    private boolean online = true;
    private boolean op;

    public Player(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    /** Stand-in: every message this player got, kick messages included. */
    public List<String> getMessages() {
        return messages;
    }

    public boolean isOnline() {
        return online;
    }

    public void kickPlayer(String message) {
        messages.add(message);
        online = false;
    }

    /** Stand-in: there is no client to send the inventory to again. */
    public void updateInventory() {
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean value) {
        op = value;
    }

    /** Permissions default to operators, as an unset permission does on a server. */
    public boolean hasPermission(String name) {
        return op;
    }

    public boolean performCommand(String command) {
        return Bukkit.getServer().dispatchCommand(this, command);
    }

    /**
     * Stand-in: the player clicks a raw slot of the open view. Unless a handler cancels it, a pickup
     * moves the slot's item to the cursor and a place moves the cursor's item to the slot.
     */
    public InventoryClickEvent click(int rawSlot, ClickType click, InventoryAction action) {
        InventoryClickEvent event = new InventoryClickEvent(getOpenInventory(), rawSlot, click, action);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (event.isCancelled()) return event;
        if (action.name().startsWith("PICKUP")) {
            setItemOnCursor(event.getCurrentItem());
            event.setCurrentItem(null);
        } else if (action.name().startsWith("PLACE")) {
            event.setCurrentItem(getItemOnCursor());
            setItemOnCursor(null);
        }
        return event;
    }

    @Override
    public Spigot spigot() {
        return spigot;
    }

    public class Spigot extends CommandSender.Spigot {
        @Override
        public void sendMessage(BaseComponent... components) {
            messages.add(BaseComponent.toPlainText(components));
        }

        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            sendMessage(components);
        }
    }
}
