/*
 * On every join, a player with no entry yet gets a bank balance of 0 and a level of 1, both keyed
 * by player name, so the menus can read both maps for anyone online.
 */
package me.ag4.bank.events;

import me.ag4.bank.gui.BankAccountGUI;
import me.ag4.bank.gui.LevelGUI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class CreateBankAccount implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// Existing entries are left alone, so a returning player keeps the balance and level
		// already stored under their name.
		if (!BankAccountGUI.bank.containsKey(player.getName())) {
			BankAccountGUI.bank.put(player.getName(), 0);
		}

		if (!LevelGUI.level.containsKey(player.getName())) {
			LevelGUI.level.put(player.getName(), 1);
		}
	}
}
