// Stand-in for the Bukkit/Spigot server API (stubs/): what a player sees: a top inventory over their own.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {
    private final Inventory top;
    private final Inventory bottom;
    private final HumanEntity player;

    public InventoryView(Inventory top, Inventory bottom, HumanEntity player) {
        this.top = top;
        this.bottom = bottom;
        this.player = player;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public HumanEntity getPlayer() {
        return player;
    }

    public String getTitle() {
        return top.title;
    }

    public Inventory getInventory(int rawSlot) {
        return rawSlot < top.getSize() ? top : bottom;
    }

    public final void close() {
        player.closeInventory();
    }
}
