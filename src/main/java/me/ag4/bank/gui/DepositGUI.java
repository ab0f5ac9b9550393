/*
 * Shows a deposit menu that offers the whole personal balance, half of it, or a typed amount, and
 * moves money from the economy balance into the bank map. Each click recomputes the amounts from
 * current balances rather than from what the menu displayed, and checks the new total against the
 * player's limit. After a deposit it updates the map, withdraws the money, and reopens the menu to
 * refresh it. The typed-amount button only records the player in the shared deposit list and
 * closes the menu.
 */
package me.ag4.bank.gui;

import com.cryptomorin.xseries.XSound;

import me.ag4.bank.Main;
import me.ag4.bank.manager.API;
import me.ag4.bank.manager.PlayerFile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;

public class DepositGUI implements Listener {

	public static Inventory inv;
	public static void openGUI(Player player) {
		inv = Bukkit.createInventory(player, 36, Main.C("Bank Deposit"));

		// The economy balance is truncated to whole units and the half rounds down, so 7.9 becomes
		// 7, whose half is 3.
		int allPersonalMoney = (int)Main.econ.getBalance(player);
		int halfPersonalMoney = allPersonalMoney / 2;

		for (int slot = 0; slot < inv.getSize(); slot++) {
			inv.setItem(slot, Items.Void());
		}

		inv.setItem(11, Items.AllDepositMoney(player, allPersonalMoney));
		inv.setItem(13, Items.HalfDepositMoney(player, halfPersonalMoney));
		inv.setItem(15, Items.CustomDepositMoney(player));

		inv.setItem(31, Items.Back());

		player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_HARP.parseSound(), 1.5f, 1.5f);
		player.openInventory(inv);

	}

	@EventHandler
	public void onItemClick(InventoryClickEvent e) {
		if (!(e.getView().getTitle().equals(Main.C("Bank Deposit")))) return;
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();

		int slot = e.getRawSlot();

		String prefix = Main.C("&d&lBANK > ");

		int allPersonalMoney = (int)Main.econ.getBalance(p);
		int halfPersonalMoney = allPersonalMoney / 2;

		// Throws on unboxing if the join listener never created an entry for this name.
		int bank = BankAccountGUI.bank.get(p.getName());

		// This is the free room under the limit, reported when a deposit would go over it: a limit
		// of 1000 and a bank of 400 leave 600.
		int resultSpace = API.getLimitMoney(p) - bank;
		int resultAllPersonalMoney = bank + allPersonalMoney;
		int resultHalfPersonalMoney = bank + halfPersonalMoney;

		if (slot == 11) {
			// With a limit of 1000, a bank of 400 and 700 personal money, 400 + 700 = 1100 is over
			// the limit, so the space message is sent. Half of 700, 350, gives 750 and passes the
			// same test at slot 13.
			if (API.getLimitMoney(p) >= resultAllPersonalMoney) {
				// A personal balance below 1 truncates to 0, which is refused here.
				if (allPersonalMoney >= 1) {
					p.sendMessage(prefix + Main.C("&6$" + allPersonalMoney + " &ahas been deposited successfully"));
					BankAccountGUI.bank.put(p.getName(), bank + allPersonalMoney);
					Main.econ.withdrawPlayer(p, allPersonalMoney);
					p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
					// Closing and reopening rebuilds every item, so the menu shows the new
					// balances.
					p.closeInventory();
					openGUI(p);
					// These calls run after the map update, so they see the new bank total.
					Main.savePlayerFile();
					PlayerFile.save();
					PlayerFile.reload();
				} else {
					p.sendMessage(Main.C("&cYou cannot deposit &6$0"));
				}
			} else {
				p.sendMessage(prefix + Main.C("&cYou only have &6$" + resultSpace + " &cspace"));
			}
		}

		if (slot == 13) {
			if (API.getLimitMoney(p) >= resultHalfPersonalMoney) {
				// Half rounds down, so a personal balance of 1 gives 0 and is refused.
				if (halfPersonalMoney >= 1) {
					p.sendMessage(prefix + Main.C("&6$" + halfPersonalMoney + " &ahas been deposited successfully"));
					BankAccountGUI.bank.put(p.getName(), bank + halfPersonalMoney);
					Main.econ.withdrawPlayer(p, halfPersonalMoney);
					p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
					p.closeInventory();
					openGUI(p);
					Main.savePlayerFile();
					PlayerFile.save();
					PlayerFile.reload();
				} else {
					p.sendMessage(Main.C("&cYou cannot deposit &6$0"));
				}
			} else {
				p.sendMessage(prefix + Main.C("&cYou only have &6$" + resultSpace + " &cspace"));
			}
		}

		if (slot == 15) {
			// Membership in this list is the only record of the choice once the menu closes.
			BankAccountGUI.deposit.add(p.getName());
			p.sendMessage(prefix + Main.C("&fType the amount you want to &a&ndeposit"));
			p.closeInventory();

		}

		if (slot == 31) {
			BankAccountGUI.openGUI(p);
		}

		}

	@EventHandler
	public void onInventoryDrag(InventoryDragEvent e) {
		if (!(e.getView().getTitle().equals(Main.C("Bank Deposit")))) return;
		e.setCancelled(true);
	}
}
