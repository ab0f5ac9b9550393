package org.bukkit.plugin;

/** Stand-in for the Bukkit API's ServicePriority. */
public enum ServicePriority {
    Lowest, Low, Normal, High, Highest
}
