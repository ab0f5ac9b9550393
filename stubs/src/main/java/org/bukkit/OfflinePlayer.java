package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API's OfflinePlayer. */
public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();

    Player getPlayer();
}
