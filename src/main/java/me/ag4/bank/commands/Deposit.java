/*
 * Handles the typed-amount step of a deposit for players whose names are in
 * BankAccountGUI.deposit. While a player is in that set, their commands are blocked and each chat
 * line is read as a whole-dollar amount, with "##" cancelling. A valid amount must be covered by
 * the player's Vault balance and must keep the bank balance within the cap for the player's level,
 * taken from config keys "max-Level1" to "max-Level4". On success the amount moves from the
 * economy into the shared bank map, the player leaves deposit mode, the deposit GUI is reopened
 * and the map is written to the player file.
 */
package me.ag4.bank.commands;

import com.cryptomorin.xseries.XSound;

import me.ag4.bank.Main;
import me.ag4.bank.gui.BankAccountGUI;
import me.ag4.bank.gui.DepositGUI;
import me.ag4.bank.gui.LevelGUI;
import me.ag4.bank.manager.PlayerFile;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Deposit implements Listener {
    /**
     * Gives access to config.yml for the level caps; it is fetched once when the class loads.
     */
    public static Main plugin = Main.getPlugin(Main.class);
    @EventHandler
    public void onMsg(PlayerCommandPreprocessEvent e){
        Player p = e.getPlayer();
        String prefix = Main.C("&d&lBANK > ");
        // While a player is waiting to type an amount, any command is cancelled and they are
        // re-prompted instead.
        if(BankAccountGUI.deposit.contains(p.getName())){
            p.sendMessage(prefix + Main.C("&cPlease Type Numbers or type &b## &cto cancel"));
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onMsg(PlayerChatEvent e) {
        Player p = e.getPlayer();
        String msg = e.getMessage();
        String prefix = Main.C("&d&lBANK > ");
        // Level and bank balance are looked up by player name in the shared maps for every chat
        // message, before the deposit-mode check.
        int playerLevel = LevelGUI.level.get(p.getName());
        int bank = BankAccountGUI.bank.get(p.getName());
        int maxLevel1 = plugin.getConfig().getInt("max-Level1");
        int maxLevel2 = plugin.getConfig().getInt("max-Level2");
        int maxLevel3 = plugin.getConfig().getInt("max-Level3");
        int maxLevel4 = plugin.getConfig().getInt("max-Level4");
        // Chat from players not in deposit mode is left alone and reaches chat normally.
        if (BankAccountGUI.deposit.contains(p.getName())) {
            if(!msg.equals("##")) {
                try {
                    // parseInt accepts an optional sign but no decimals or other text; anything
                    // else goes to the NumberFormatException branch below.
                    int money = Integer.parseInt(msg);
                    if (Main.econ.getBalance(p) >= money) {
                        // The post-deposit balance is checked against the level cap. Example: bank
                        // 400, max-Level1 1000, typed 700 gives result 1100, which is over the
                        // cap, so the player is told they have $600 of space (1000 - 400).
                        int result = bank + money;
                        int resultSpace1 = maxLevel1 - bank;
                        int resultSpace2 = maxLevel2 - bank;
                        int resultSpace3 = maxLevel3 - bank;
                        int resultSpace4 = maxLevel4 - bank;
                        // A level other than 1 to 4 matches no branch: nothing is sent and no
                        // money moves, but the message is still cancelled and the player stays in
                        // deposit mode.
                        if (playerLevel == 1) {
                            if (maxLevel1 >= result) {
                                // Any amount below 1, negatives included, gets the "$0" message
                                // and the player stays in deposit mode.
                                if (money >= 1) {
                                    p.sendMessage(prefix + Main.C("&6$" + money + " &ahas been deposited successfully"));
                                    // The map is credited before the economy is debited; the name
                                    // is then removed from deposit mode, so the player's next chat
                                    // line is ordinary chat again.
                                    BankAccountGUI.bank.put(p.getName(), bank + money);
                                    Main.econ.withdrawPlayer(p, money);
                                    p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
                                    BankAccountGUI.deposit.remove(p.getName());
                                    DepositGUI.openGUI(p);
                                    // savePlayerFile copies the whole map into the config, save
                                    // writes it to disk, and reload reads the file back in.
                                    Main.savePlayerFile();
                                    PlayerFile.save();
                                    PlayerFile.reload();
                                } else {
                                    p.sendMessage(Main.C("&cYou cannot deposit &6$0"));
                                }
                            } else {
                                p.sendMessage(prefix + Main.C("&cYou only have &6$" + resultSpace1 + " &cspace"));
                            }
                        } else if (playerLevel == 2) {
                            if (maxLevel2 >= result) {
                                if (money >= 1) {
                                    p.sendMessage(prefix + Main.C("&6$" + money + " &ahas been deposited successfully"));
                                    BankAccountGUI.bank.put(p.getName(), bank + money);
                                    Main.econ.withdrawPlayer(p, money);
                                    p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
                                    BankAccountGUI.deposit.remove(p.getName());
                                    DepositGUI.openGUI(p);
                                    Main.savePlayerFile();
                                    PlayerFile.save();
                                    PlayerFile.reload();
                                } else {
                                    p.sendMessage(Main.C("&cYou cannot deposit &6$0"));
                                }
                            } else {
                                p.sendMessage(prefix + Main.C("&cYou only have &6$" + resultSpace2 + " &cspace"));
                            }
                        } else if (playerLevel == 3) {
                            if (maxLevel3 >= result) {
                                if (money >= 1) {
                                    p.sendMessage(prefix + Main.C("&6$" + money + " &ahas been deposited successfully"));
                                    BankAccountGUI.bank.put(p.getName(), bank + money);
                                    Main.econ.withdrawPlayer(p, money);
                                    p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
                                    BankAccountGUI.deposit.remove(p.getName());
                                    DepositGUI.openGUI(p);
                                    Main.savePlayerFile();
                                    PlayerFile.save();
                                    PlayerFile.reload();
                                } else {
                                    p.sendMessage(Main.C("&cYou cannot deposit &6$0"));
                                }
                            } else {
                                p.sendMessage(prefix + Main.C("&cYou only have &6$" + resultSpace3 + " &cspace"));
                            }
                        } else if (playerLevel == 4) {
                            if (maxLevel4 >= result) {
                                if (money >= 1) {
                                    p.sendMessage(prefix + Main.C("&6$" + money + " &ahas been deposited successfully"));
                                    BankAccountGUI.bank.put(p.getName(), bank + money);
                                    Main.econ.withdrawPlayer(p, money);
                                    p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
                                    BankAccountGUI.deposit.remove(p.getName());
                                    DepositGUI.openGUI(p);
                                    Main.savePlayerFile();
                                    PlayerFile.save();
                                    PlayerFile.reload();
                                } else {
                                    p.sendMessage(Main.C("&cYou cannot deposit &6$0"));
                                }
                            } else {
                                p.sendMessage(prefix + Main.C("&cYou only have &6$" + resultSpace4 + " &cspace"));
                            }
                        }
                    } else {
                        // getBalance returns a double, so the shown balance can include decimals.
                        p.sendMessage(prefix + Main.C("&cYou only have &6$" + Main.econ.getBalance(p)));
                    }
                } catch (NumberFormatException nfe) {
                    // The player stays in deposit mode and can try again.
                    p.sendMessage(prefix + Main.C("&cPlease Type Numbers or type &b## &cto cancel"));
                }
            }else{
                // "##" leaves deposit mode and reopens the deposit GUI without moving any money.
                BankAccountGUI.deposit.remove(p.getName());
                DepositGUI.openGUI(p);
                p.sendMessage(prefix + Main.C("&cDeposit canceled"));
            }
            // Every message from a player in deposit mode is cancelled, so typed amounts and "##"
            // never appear in public chat.
            e.setCancelled(true);
        }
    }
}
