package stubs;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Stand-in for a server's chest inventory: its slots and the title it opens under. */
final class ChestInventory implements Inventory {
    final String title;
    private final ItemStack[] items;

    ChestInventory(int size, String title) {
        this.title = title;
        items = new ItemStack[size];
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }
}
