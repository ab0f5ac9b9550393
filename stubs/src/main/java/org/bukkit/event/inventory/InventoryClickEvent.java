package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

/** Stand-in for the Bukkit API's InventoryClickEvent. */
public class InventoryClickEvent extends InventoryEvent {
    private final int slot;

    public InventoryClickEvent(InventoryView view, int slot) {
        super(view);
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }
}
