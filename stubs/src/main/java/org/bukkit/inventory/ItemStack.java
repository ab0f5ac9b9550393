package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for the Bukkit API's ItemStack: an item and its meta, the name and lore shown in a menu. */
public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public ItemStack(ItemStack stack) {
        // Copies only type, name and lore, whereas Bukkit's copy constructor also keeps amount,
        // durability and the rest of the meta.
        this(stack.type);
        getItemMeta().setDisplayName(stack.getItemMeta().getDisplayName());
        getItemMeta().setLore(stack.getItemMeta().getLore());
    }

    public ItemMeta getItemMeta() {
        if (meta == null) {
            meta = new Meta();
        }
        // Hands back the stored meta itself, so edits apply without setItemMeta; Bukkit's
        // getItemMeta returns a copy.
        return meta;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta;
        return true;
    }

    private static final class Meta implements ItemMeta {
        private String displayName = "";
        private List<String> lore = List.of();

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String name) {
            displayName = name;
        }

        public List<String> getLore() {
            return lore;
        }

        public void setLore(List<String> lore) {
            this.lore = List.copyOf(lore);
        }
    }
}
