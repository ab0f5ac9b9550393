/*
 * Builds the top-level 36-slot bank menu, with one item showing the bank balance and one showing
 * the economy balance. Clicking the bank item opens the account menu and the barrier in slot 31
 * closes the inventory. Every click or drag in a view titled Bank is cancelled, so items cannot be
 * taken out.
 */
package me.ag4.bank.gui;

import com.cryptomorin.xseries.XSound;

import me.ag4.bank.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;

public class BankGUI implements Listener {

	public static Inventory inv;
	public static void openGUI(Player player) {
		inv = Bukkit.createInventory(player, 36, Main.C("Bank"));

		for (int slot = 0; slot < inv.getSize(); slot++) {
			inv.setItem(slot, Items.Void());
		}

		// Both items read balances when the menu is opened, so their numbers do not change while
		// it stays open.
		inv.setItem(11, Items.BankAccount(player));
		inv.setItem(15, Items.PersonalAccount(player));
		inv.setItem(31, Items.Quit());


		player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_PLING.parseSound(), 1.5f, 1.5f);
		player.openInventory(inv);

	}

	@EventHandler
	public void onItemClick(InventoryClickEvent e) {
		if (!(e.getView().getTitle().equals(Main.C("Bank")))) return;
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();

		int slot = e.getRawSlot();

		// Slot 15 has no branch, so clicking the personal account item only cancels the click.
		if (slot == 11) {
			BankAccountGUI.openGUI(p);
		}

		if (slot == 31) {
			p.closeInventory();
		}

	}

	@EventHandler
	public void onInventoryDrag(InventoryDragEvent e) {
		if (!(e.getView().getTitle().equals(Main.C("Bank")))) return;
		e.setCancelled(true);
	}
}
