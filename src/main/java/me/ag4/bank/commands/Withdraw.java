/*
 * Handles the typed-amount step of a withdrawal for players whose names are in
 * BankAccountGUI.withdraw, blocking their commands and reading each chat line as an amount, with
 * "##" cancelling. A valid amount from 1 up to the player's bank balance is taken from the shared
 * bank map and paid out through the Vault economy. The player then leaves withdraw mode, the
 * withdraw GUI reopens, and the map is saved to the player file.
 */
package me.ag4.bank.commands;

import com.cryptomorin.xseries.XSound;

import me.ag4.bank.Main;
import me.ag4.bank.gui.BankAccountGUI;
import me.ag4.bank.gui.WithdrawGUI;
import me.ag4.bank.manager.PlayerFile;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Withdraw implements Listener {
    @EventHandler
    public void onMsg(PlayerCommandPreprocessEvent e){
        Player p = e.getPlayer();
        String prefix = Main.C("&d&lBANK > ");
        // Commands are cancelled with a prompt while the player owes an amount.
        if(BankAccountGUI.withdraw.contains(p.getName())){
            p.sendMessage(prefix + Main.C("&cPlease Type Numbers or type &b## &cto cancel"));
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onMsg(PlayerChatEvent e) {
        Player p = e.getPlayer();
        String msg = e.getMessage();
        String prefix = Main.C("&d&lBANK > ");
        // The balance is looked up by player name for every chat message, before the withdraw-mode
        // check.
        int bank = BankAccountGUI.bank.get(p.getName());
        if (BankAccountGUI.withdraw.contains(p.getName())) {
            if (!msg.equals("##")) {
                try {
                    int money = Integer.parseInt(msg);
                    // The limit is the bank balance. Example: bank 250 and typed 300 give "You
                    // only have $250", and the player stays in withdraw mode.
                    if (bank >= money) {
                        if (money >= 1) {
                            p.sendMessage(prefix + Main.C("&6$" + money + " &ahas been withdrawn successfully"));
                            // The map is debited before the economy is credited; the in-memory
                            // change is then written out through savePlayerFile, save and reload.
                            BankAccountGUI.bank.put(p.getName(), bank - money);
                            Main.econ.depositPlayer(p, money);
                            p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
                            BankAccountGUI.withdraw.remove(p.getName());
                            WithdrawGUI.openGUI(p);
                            Main.savePlayerFile();
                            PlayerFile.save();
                            PlayerFile.reload();
                        } else {
                            p.sendMessage(Main.C("&cYou cannot withdraw &6$0"));
                        }
                    } else {
                        p.sendMessage(prefix + Main.C("&cYou only have &6$" + bank));
                    }
                } catch (NumberFormatException nfe) {
                    p.sendMessage(prefix + Main.C("&cPlease Type Numbers or type &b## &cto cancel"));
                }
            }else{
                // "##" exits withdraw mode with no transfer and reopens the withdraw GUI.
                BankAccountGUI.withdraw.remove(p.getName());
                WithdrawGUI.openGUI(p);
                p.sendMessage(prefix + Main.C("&cDraw canceled"));
            }
            // Every message from a player in withdraw mode is kept out of public chat.
            e.setCancelled(true);
        }
    }
}
