/*
 * Keeps each player's bank balance by name and shows the 36-slot account menu, with deposit,
 * upgrade and withdraw buttons and an info item with the balance and limit. Clicks in a view
 * titled Bank Account are cancelled and routed by raw slot to the deposit, level, withdraw or main
 * bank menu. Drags in that view are blocked as well.
 */
package me.ag4.bank.gui;

import com.cryptomorin.xseries.XSound;

import java.util.ArrayList;
import java.util.HashMap;

import me.ag4.bank.Main;
import me.ag4.bank.manager.API;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;

public class BankAccountGUI implements Listener {

	/**
	 * Bank balances keyed by player name; the join listener creates the entries and deposits write
	 * the new totals here.
	 */
	public static HashMap<String, Integer> bank = new HashMap<>();

	/**
	 * Name lists that mark a pending typed amount; DepositGUI adds a name to deposit when its
	 * specific-amount button is clicked.
	 */
	public static ArrayList<String> withdraw = new ArrayList<>();
	public static ArrayList<String> deposit = new ArrayList<>();

	/**
	 * One field shared by all players and replaced on every openGUI call, so it holds only the
	 * most recently built menu.
	 */
	public static Inventory inv;
	public static void openGUI(Player player) {
		inv = Bukkit.createInventory(player, 36, Main.C("Bank Account"));

		// Unboxing throws if the name has no entry, which the join listener is there to prevent.
		int bankMoney = bank.get(player.getName());

		// Every slot gets a filler pane first, so the buttons set afterwards replace only their
		// own slots.
		for (int slot = 0; slot < inv.getSize(); slot++) {
			inv.setItem(slot, Items.Void());
		}

		inv.setItem(11, Items.DepositMoney(player));
		inv.setItem(13, Items.Upgrade(player));
		inv.setItem(15, Items.WithdrawMoney(player));
		inv.setItem(32, Items.Info(player, API.getLimitMoney(player), bankMoney));

		inv.setItem(31, Items.Back());

		player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_HARP.parseSound(), 1.5f, 1.5f);
		player.openInventory(inv);

	}

	@EventHandler
	public void onItemClick(InventoryClickEvent e) {
		// The menu is recognised by title alone, so this string must match the one given to
		// createInventory exactly.
		if (!(e.getView().getTitle().equals(Main.C("Bank Account")))) return;
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();

		// Raw slots 0 to 35 are this menu; clicks in the player's own inventory have higher raw
		// slots and match no branch, but are still cancelled above.
		int slot = e.getRawSlot();

		if (slot == 11) {
			DepositGUI.openGUI(p);
		}

		if (slot == 13) {
			LevelGUI.openGUI(p);
		}
		if (slot == 15) {
			WithdrawGUI.openGUI(p);
		}

		if (slot == 31) {
			BankGUI.openGUI(p);
		}

	}

	@EventHandler
	public void onInventoryDrag(InventoryDragEvent e) {
		if (!(e.getView().getTitle().equals(Main.C("Bank Account")))) return;
		e.setCancelled(true);
	}
}
