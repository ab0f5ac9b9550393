package org.bukkit.configuration;

import java.util.Set;

/** Stand-in for the Bukkit API's ConfigurationSection: values under dotted paths, "a.b" being b in section a. */
public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    Object get(String path);

    void set(String path, Object value);

    String getString(String path);

    int getInt(String path);

    double getDouble(String path);

    ConfigurationSection getConfigurationSection(String path);
}
