package org.bukkit;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API's OfflinePlayer. */
public interface OfflinePlayer {
    String getName();

    Player getPlayer();
}
