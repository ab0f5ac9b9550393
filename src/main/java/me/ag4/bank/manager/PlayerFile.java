/*
 * Keeps one shared copy of players.yml from the plugin's data folder in memory. The call order
 * matches the levels file: setup comes first, creating a missing folder and an empty file and
 * loading it, and get gives null until then. Changes made through get reach the disk only on save,
 * and reload replaces the copy from disk, losing anything not saved.
 */
package me.ag4.bank.manager;

import java.io.File;
import java.io.IOException;

import me.ag4.bank.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerFile {
    /**
     * Resolved when this class first initialises, which must happen after the plugin has been
     * constructed.
     */
    public static Main plugin = Main.getPlugin(Main.class);
    private static File file;
    private static FileConfiguration playerFile;

    public static void setup() {
        file = new File(plugin.getDataFolder(), "players.yml");
        if (!file.exists()) {
            try {
                plugin.getDataFolder().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        playerFile = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration get() {
        return playerFile;
    }

    public static void save() {
        try {
            playerFile.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void reload() {
        playerFile = YamlConfiguration.loadConfiguration(file);
    }
}
