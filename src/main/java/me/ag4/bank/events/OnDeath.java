/*
 * When a player dies with at least 10 in personal money, a share of that money set by the config
 * value ratio is withdrawn. If there was a killer, the killer receives that share.
 */
package me.ag4.bank.events;

import me.ag4.bank.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class OnDeath implements Listener {

	Main plugin = Main.getPlugin(Main.class);

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {

		Player killer = e.getEntity().getKiller();
		Player player = e.getEntity().getPlayer();

		int balance = (int) Main.econ.getBalance(player);
		// The balance is truncated, multiplied by ratio, then truncated again: a balance of 257.9
		// and a ratio of 0.1 give 257 * 0.1 = 25.7, so 25 moves.
		int result = (int) (balance * plugin.getConfig().getDouble("ratio"));

		String prefix = Main.C("&d&lBANK > ");

		// This compares the unrounded balance, so 9.99 is below the threshold even though the
		// message amount comes from the truncated one.
		if (Main.econ.getBalance(player) >= 10) {
			Main.econ.withdrawPlayer(player, result);
			player.sendMessage(prefix + Main.C("&cYou lost &6$" + result + "&c of your personal money"));

			if (killer != null) {
				Main.econ.depositPlayer(killer, result);
				killer.sendMessage(prefix + Main.C("&aYou got &6$" + result));
			}
		}
	}

}
