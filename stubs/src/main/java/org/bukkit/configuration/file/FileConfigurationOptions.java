package org.bukkit.configuration.file;

/** Stand-in for the Bukkit API's FileConfigurationOptions. */
public class FileConfigurationOptions {

    /** Defaults are copied into the file when it is saved; the plug-in never saves its config.yml, so this keeps nothing. */
    public FileConfigurationOptions copyDefaults(boolean value) {
        return this;
    }
}
