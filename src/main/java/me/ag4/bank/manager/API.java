/*
 * Maps a player's level from LevelGUI.level to the matching max-LevelN config value, so level 1
 * gives max-Level1 and so on. Any level outside 1 to 4, including 5, returns 0. A player with no
 * level entry fails when the value is unboxed.
 */
package me.ag4.bank.manager;

import me.ag4.bank.Main;
import me.ag4.bank.gui.LevelGUI;

import org.bukkit.entity.Player;

public class API {
    public static Main plugin = Main.getPlugin(Main.class);
    public static int getLimitMoney(Player p) {

        int playerLevel = LevelGUI.level.get(p.getName());

        int money1 = plugin.getConfig().getInt("max-Level1");
        int money2 = plugin.getConfig().getInt("max-Level2");
        int money3 = plugin.getConfig().getInt("max-Level3");
        int money4 = plugin.getConfig().getInt("max-Level4");

        if (playerLevel == 1) {
            return money1;
        } else if (playerLevel == 2) {
            return money2;
        } else if (playerLevel == 3) {
            return money3;
        } else if (playerLevel == 4) {
            return money4;
        } else {
            return 0;
        }
    }
}
