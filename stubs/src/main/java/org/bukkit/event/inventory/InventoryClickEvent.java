package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

/** Stand-in for the Bukkit API's InventoryClickEvent: the raw slot counts the menu's slots, then the player's own. */
public class InventoryClickEvent extends InventoryEvent {
    private final int rawSlot;

    public InventoryClickEvent(InventoryView view, int rawSlot) {
        super(view);
        this.rawSlot = rawSlot;
    }

    public int getRawSlot() {
        return rawSlot;
    }
}
