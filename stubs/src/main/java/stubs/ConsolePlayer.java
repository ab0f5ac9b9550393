/*
 * Imitates a Bukkit player whose messages, sounds and opened inventories are printed through the
 * server, prefixed with the name.
 */
package stubs;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for a player on the server: what he is sent, hears and is shown is printed as [NAME] .... */
final class ConsolePlayer implements Player {
    private final ConsoleServer server;
    private final String name;
    Player killer;
    InventoryView view;

    ConsolePlayer(ConsoleServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Player getPlayer() {
        return this;
    }

    public Player getKiller() {
        return killer;
    }

    public Location getLocation() {
        return new Location();
    }

    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    /**
     * Location, volume and pitch are ignored, unlike Bukkit, which plays the sound there with
     * them.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("sound " + sound);
    }

    /** Prints the title and each slot whose item has a name, with its lore. */
    public InventoryView openInventory(Inventory inventory) {
        view = new InventoryView(this, inventory, ((ChestInventory) inventory).title);
        sendMessage("opens " + view.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            ItemMeta meta = item == null ? null : item.getItemMeta();
            if (meta != null && !ChatColor.stripColor(meta.getDisplayName()).isBlank()) {
                StringBuilder line = new StringBuilder("[" + name + "]   " + slot + " " + meta.getDisplayName());
                for (String lore : meta.getLore()) {
                    if (!ChatColor.stripColor(lore).isBlank()) {
                        line.append(" | ").append(lore);
                    }
                }
                server.print(line.toString());
            }
        }
        return view;
    }

    public void closeInventory() {
        if (view != null) {
            sendMessage("closes " + view.getTitle());
        }
        view = null;
    }
}
