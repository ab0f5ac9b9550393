/*
 * Keeps one shared copy of levels.yml from the plugin's data folder in memory. setup must run
 * before anything else: it creates the folder and an empty file when none exists, then loads the
 * file, and until then get returns null. Edits made through get stay in memory until save writes
 * them, and reload rereads the file, dropping unsaved edits.
 */
package me.ag4.bank.manager;

import java.io.File;
import java.io.IOException;

import me.ag4.bank.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LevelFile {
    /**
     * Looked up when the class first initialises, so the plugin instance must already exist by
     * then.
     */
    public static Main plugin = Main.getPlugin(Main.class);
    private static File file;
    private static FileConfiguration levelFile;

    public static void setup() {
        file = new File(plugin.getDataFolder(), "levels.yml");
        if (!file.exists()) {
            try {
                plugin.getDataFolder().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        levelFile = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration get() {
        return levelFile;
    }

    public static void save() {
        try {
            levelFile.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void reload() {
        levelFile = YamlConfiguration.loadConfiguration(file);
    }
}
