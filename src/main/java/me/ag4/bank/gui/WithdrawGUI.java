/*
 * Builds a 36-slot withdraw menu that moves money from a player's bank balance, held by name in
 * BankAccountGUI.bank, to their economy balance. openGUI reads the balance to label the
 * withdraw-all and withdraw-half items. The click handler pays out the chosen share and then
 * reopens the menu, so the labels show the new balance. Slot 15 instead closes the menu and adds
 * the player to BankAccountGUI.withdraw so they can type an amount.
 */
package me.ag4.bank.gui;

import com.cryptomorin.xseries.XSound;

import me.ag4.bank.Main;
import me.ag4.bank.manager.PlayerFile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;

public class WithdrawGUI implements Listener {

    public static Inventory inv; // the most recently opened withdraw inventory


    public static void openGUI(Player player) {
        inv = Bukkit.createInventory(player, 36, Main.C("Bank Withdraw"));

        // Integer division rounds the half down, so a balance of 7 gives 3.
        int allbankmoney = BankAccountGUI.bank.get(player.getName());
        int halfbankmoney = allbankmoney / 2;

        for(int i = 0 ; i < inv.getSize() ; i++) {
            inv.setItem(i,Items.Void());
        }

        inv.setItem(11, Items.AllWithdrawMoney(player,allbankmoney));
        inv.setItem(13, Items.HalfWithdrawMoney(player,halfbankmoney));
        inv.setItem(15, Items.CustomWithdrawMoney(player));
        inv.setItem(31, Items.Back());
        player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_HARP.parseSound(), 1.5F, 1.5F); // plays sound
        player.openInventory(inv); // opens the inventory

    }

    @EventHandler
    public void onItemClick(InventoryClickEvent e) {
        if(!e.getView().getTitle().equals(Main.C("Bank Withdraw"))) return; // only handle clicks in the withdraw inventory
        e.setCancelled(true); // this is to cancel the event
        Player p = (Player)e.getWhoClicked(); // the player who clicked
        int slot = e.getRawSlot(); // when a player clicks the 3 items, different responses will be triggered

        String prefix = Main.C("&d&lBANK > ");
        int allbankmoney = BankAccountGUI.bank.get(p.getName());
        int halfbankmoney = allbankmoney / 2;

        if(slot == 11) {
            // The bank entry is zeroed before the deposit, and the menu is reopened afterwards, so
            // the rebuilt items read the new balance of 0.
            if(allbankmoney >= 1) {
                p.sendMessage(prefix + Main.C("&6$" + allbankmoney + " &ahas been withdrawn successfully"));
                BankAccountGUI.bank.put(p.getName(),0);
                Main.econ.depositPlayer(p, allbankmoney);
                p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5F, 1.5F); // plays sound
                p.closeInventory();
                openGUI(p);
                Main.savePlayerFile();
                PlayerFile.save();
                PlayerFile.reload();
            } else {
                p.sendMessage(Main.C("&cYou cannot withdraw &6$0"));
            }
        }
        if(slot == 13) {
            // A half withdrawal needs at least 2 in the bank, since 1 / 2 is 0. The odd unit stays
            // in the bank: a balance of 7 pays out 3 and leaves 7 - 3 = 4.
            if(halfbankmoney >= 1) {
                p.sendMessage(prefix + Main.C("&6$" + halfbankmoney + " &ahas been withdrawn successfully"));
                BankAccountGUI.bank.put(p.getName(),allbankmoney-halfbankmoney);
                Main.econ.depositPlayer(p, halfbankmoney);
                p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5F, 1.5F); // plays sound
                p.closeInventory();
                openGUI(p);
                Main.savePlayerFile();
                PlayerFile.save();
                PlayerFile.reload();
            } else {
                p.sendMessage(Main.C("&cYou cannot withdraw &6$0"));
            }
        }
        if(slot == 15) {
            // The name goes into BankAccountGUI.withdraw and the menu closes, so the player can
            // type the amount that the prompt asks for.
            BankAccountGUI.withdraw.add(p.getName());
            p.sendMessage(prefix + Main.C("&fType the amount you want to &a&nwithdraw"));
            p.closeInventory();
        }

        if(slot == 31) {
            BankAccountGUI.openGUI(p);
        }

    }

    @EventHandler
    public void onInventoryDrag(InventoryDragEvent e) {
        // Uses the same title match as the click handler, because drags do not pass through that
        // handler's cancel.
        if(e.getView().getTitle().equals(Main.C("Bank Withdraw"))) {
            e.setCancelled(true);
        }
    }
}
