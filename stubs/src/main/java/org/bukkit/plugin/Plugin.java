package org.bukkit.plugin;

/** Stand-in for the Bukkit API's Plugin. */
public interface Plugin {
    PluginDescriptionFile getDescription();

    void onEnable();

    void onDisable();
}
