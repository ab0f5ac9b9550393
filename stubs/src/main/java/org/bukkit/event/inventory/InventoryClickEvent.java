package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for the Bukkit API's InventoryClickEvent. The raw slot counts through the whole view: the menu's slots,
 * then the player's own 27 storage slots (his slots 9 to 35), then his hotbar (his slots 0 to 8).
 */
public class InventoryClickEvent extends InventoryEvent {
    private final int rawSlot;

    public InventoryClickEvent(InventoryView view, int rawSlot) {
        super(view);
        this.rawSlot = rawSlot;
    }

    /** The slot in the clicked inventory, the menu or the player's own. */
    public int getSlot() {
        int own = rawSlot - getInventory().getSize();
        return own < 0 ? rawSlot : own < 27 ? own + 9 : own - 27;
    }

    public int getRawSlot() {
        return rawSlot;
    }
}
