/*
 * Builds a 36-slot upgrade menu that shows four bank levels and lets a player buy the next level
 * with economy money. Each player's level is stored in the shared static level map, keyed by name.
 * openGUI reads that map to mark slots 10, 12, 14 and 16 as open or locked. The click handler
 * raises the level by one after charging the matching Cost-LevelN config value. Both listeners
 * recognise the menu only by its title, so they must use the same Main.C("Bank Upgrade") text as
 * openGUI. Slot 31 sends the player back to BankAccountGUI.
 */
package me.ag4.bank.gui;

import com.cryptomorin.xseries.XSound;

import java.util.HashMap;

import me.ag4.bank.Main;
import me.ag4.bank.manager.LevelFile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;

public class LevelGUI implements Listener {

    /**
     * Maps a player name to a bank level, and is read here, by API.getLimitMoney and by the
     * placeholder expansion. This class only ever writes 2, 3 or 4. Each reader needs the name to
     * be present before it unboxes the value.
     */
    public static HashMap<String,Integer> level = new HashMap<>();

    public static Inventory inv; // the most recently opened upgrade inventory
    public static Main plugin = Main.getPlugin(Main.class);

    public static void openGUI(Player player) {
        inv = Bukkit.createInventory(player, 36, Main.C("Bank Upgrade"));

        // The player must already have an entry, because unboxing a missing value into an int
        // throws a NullPointerException before any menu is built.
        int playerLevel = level.get(player.getName());

        // Every slot gets the filler item first, so the level items and the back item only
        // overwrite their own slots.
        for(int i = 0 ; i < inv.getSize() ; i++) {
            inv.setItem(i,Items.Void());
        }


        // For levels 1 to 3, that many slots are opened and the rest are locked; level 2, for
        // example, opens 10 and 12 and locks 14 and 16. A level of 4 or more opens all four, while
        // 0 or below matches no branch and leaves only the filler and the back button.
        if(playerLevel == 1) {
            inv.setItem(10, Items.Open(player,1,plugin.getConfig().getInt("max-Level1"),plugin.getConfig().getInt("Cost-Level1")));
            inv.setItem(12, Items.Locked(player,2,plugin.getConfig().getInt("max-Level2"),plugin.getConfig().getInt("Cost-Level2")));
            inv.setItem(14, Items.Locked(player,3,plugin.getConfig().getInt("max-Level3"),plugin.getConfig().getInt("Cost-Level3")));
            inv.setItem(16, Items.Locked(player,4,plugin.getConfig().getInt("max-Level4"),plugin.getConfig().getInt("Cost-Level4")));
        } else if(playerLevel == 2) {
            inv.setItem(10, Items.Open(player,1,plugin.getConfig().getInt("max-Level1"),plugin.getConfig().getInt("Cost-Level1")));
            inv.setItem(12, Items.Open(player,2,plugin.getConfig().getInt("max-Level2"),plugin.getConfig().getInt("Cost-Level2")));
            inv.setItem(14, Items.Locked(player,3,plugin.getConfig().getInt("max-Level3"),plugin.getConfig().getInt("Cost-Level3")));
            inv.setItem(16, Items.Locked(player,4,plugin.getConfig().getInt("max-Level4"),plugin.getConfig().getInt("Cost-Level4")));
        } else if(playerLevel == 3) {
            inv.setItem(10, Items.Open(player,1,plugin.getConfig().getInt("max-Level1"),plugin.getConfig().getInt("Cost-Level1")));
            inv.setItem(12, Items.Open(player,2,plugin.getConfig().getInt("max-Level2"),plugin.getConfig().getInt("Cost-Level2")));
            inv.setItem(14, Items.Open(player,3,plugin.getConfig().getInt("max-Level3"),plugin.getConfig().getInt("Cost-Level3")));
            inv.setItem(16, Items.Locked(player,4,plugin.getConfig().getInt("max-Level4"),plugin.getConfig().getInt("Cost-Level4")));
        } else if(playerLevel >= 4) {
            inv.setItem(10, Items.Open(player,1,plugin.getConfig().getInt("max-Level1"),plugin.getConfig().getInt("Cost-Level1")));
            inv.setItem(12, Items.Open(player,2,plugin.getConfig().getInt("max-Level2"),plugin.getConfig().getInt("Cost-Level2")));
            inv.setItem(14, Items.Open(player,3,plugin.getConfig().getInt("max-Level3"),plugin.getConfig().getInt("Cost-Level3")));
            inv.setItem(16, Items.Open(player,4,plugin.getConfig().getInt("max-Level4"),plugin.getConfig().getInt("Cost-Level4")));
        }
        inv.setItem(31, Items.Back());
        player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_HARP.parseSound(), 1.5F, 1.5F); // plays sound
        player.openInventory(inv); // opens the inventory

    }

    @EventHandler
    public void onItemClick(InventoryClickEvent e)  {
        // Because only the title is checked, any inventory with the same title is handled as this
        // menu.
        if(!e.getView().getTitle().equals(Main.C("Bank Upgrade"))) return; // only handle clicks in the upgrade inventory
        e.setCancelled(true); // this is to cancel the event
        Player p = (Player) e.getWhoClicked(); // the player who clicked
        int slot = e.getRawSlot(); // each clickable slot triggers a different response

        String prefix = Main.C("&d&lBANK > ");
        // The balance is truncated to an int for the affordability test, so 99.9 against a cost of
        // 100 counts as 99 and fails.
        int money = (int)Main.econ.getBalance(p);

        int playerLevel = level.get(p.getName());

        int costLevel2 = plugin.getConfig().getInt("Cost-Level2");
        int costLevel3 = plugin.getConfig().getInt("Cost-Level3");
        int costLevel4 = plugin.getConfig().getInt("Cost-Level4");

        // Only the level directly above the current one can be bought: slot 12 at level 1, 14 at
        // level 2 and 16 at level 3. Any other pairing, and every upgrade slot at level 4, does
        // nothing except stay cancelled.
        if(slot == 12 && (playerLevel == 1)) {
            if(money >= costLevel2) {
                p.sendMessage("Level-2 Purchased successfully");
                // The map is raised before the withdrawal and the save calls, so those calls run
                // with the new level already in place.
                level.put(p.getName(),2);
                Main.econ.withdrawPlayer(p, costLevel2);
                // This redraws through the event's inventory rather than the static inv, which a
                // later openGUI call for another player may have replaced.
                e.getInventory().setItem(12, Items.Open(p,2,plugin.getConfig().getInt("max-Level2"),plugin.getConfig().getInt("Cost-Level2")));
                p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5F, 1.5F); // plays sound
                Main.saveLevelFile();
                LevelFile.save();
                LevelFile.reload();
            } else {
                p.sendMessage(prefix + Main.C("&cYou only have &6" + Main.econ.getBalance(p) + "$"));
            }
        }
        if(slot == 14 && (playerLevel == 2)) {
            if(money >= costLevel3) {
                p.sendMessage("Level-3 Purchased successfully");
                level.put(p.getName(),3);
                Main.econ.withdrawPlayer(p, costLevel3);
                e.getInventory().setItem(14, Items.Open(p,3,plugin.getConfig().getInt("max-Level3"),plugin.getConfig().getInt("Cost-Level3")));
                p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5F, 1.5F); // plays sound
                Main.saveLevelFile();
                LevelFile.save();
                LevelFile.reload();
            } else {
                p.sendMessage(prefix + Main.C("&cYou only have &6" + Main.econ.getBalance(p) + "$"));
            }
        }
        if(slot == 16 && (playerLevel == 3)) {
            if(money >= costLevel4) {
                p.sendMessage("Level-4 Purchased successfully");
                level.put(p.getName(),4);
                Main.econ.withdrawPlayer(p, costLevel4);
                e.getInventory().setItem(16, Items.Open(p,4,plugin.getConfig().getInt("max-Level4"),plugin.getConfig().getInt("Cost-Level4")));
                p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5F, 1.5F); // plays sound
                Main.saveLevelFile();
                LevelFile.save();
                LevelFile.reload();
            } else {
                p.sendMessage(prefix + Main.C("&cYou only have &6" + Main.econ.getBalance(p) + "$"));
            }
        }

        // Raw slots number the 36 menu slots first, so clicks in the player's own inventory (36
        // and up) reach none of these branches but are still cancelled.
        if(slot == 31) {
            BankAccountGUI.openGUI(p);
        }

    }

    @EventHandler
    public void onInventoryDrag(InventoryDragEvent e) {
        // A drag fires this event instead of the click handler, so it is cancelled here to keep
        // the menu items in place.
        if(e.getView().getTitle().equals(Main.C("Bank Upgrade"))) {
            e.setCancelled(true);
        }
    }
}
