package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

/** Stand-in for the Bukkit API's InventoryDragEvent. */
public class InventoryDragEvent extends InventoryEvent {
    public InventoryDragEvent(InventoryView view) {
        super(view);
    }
}
