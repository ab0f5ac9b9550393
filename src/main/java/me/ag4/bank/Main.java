/*
 * Runs the plugin's lifecycle and keeps two in-memory maps in step with their YAML files: player
 * names to bank balances (BankAccountGUI.bank, stored under "Players") and player names to levels
 * (LevelGUI.level, stored under "Levels"). On enable it prepares both files and config.yml, fills
 * the maps from any stored sections, binds the bank command, registers the GUI and chat listeners,
 * and hooks the Vault economy and PlaceholderAPI. On disable it rewrites both sections from the
 * maps and saves. Other classes reach the shared economy through the static econ field and persist
 * balances through savePlayerFile.
 */
package me.ag4.bank;

import java.util.Objects;

import me.ag4.bank.commands.Bank;
import me.ag4.bank.commands.Deposit;
import me.ag4.bank.commands.Withdraw;
import me.ag4.bank.events.CreateBankAccount;
import me.ag4.bank.events.OnDeath;
import me.ag4.bank.gui.BankAccountGUI;
import me.ag4.bank.gui.BankGUI;
import me.ag4.bank.gui.DepositGUI;
import me.ag4.bank.gui.LevelGUI;
import me.ag4.bank.gui.WithdrawGUI;
import me.ag4.bank.manager.LevelFile;
import me.ag4.bank.manager.Placeholder;
import me.ag4.bank.manager.PlayerFile;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    /**
     * Turns '&' colour codes into Minecraft formatting codes, so "&cNo" shows as red "No"; every
     * console and player message in the plugin passes through it.
     */
    public static String C(String text) {
        return ChatColor.translateAlternateColorCodes('&',text);
    }
    //VAULT
    public static Economy econ = null;
    //PDF
    public PluginDescriptionFile pdf = getDescription();

    @Override
    public void onEnable() {
        // Plugin startup logic
        PlayerFile.setup();
        LevelFile.setup();
        // With copyDefaults on, keys missing from config.yml are filled from the bundled defaults
        // in memory, and saveDefaultConfig writes the file only when it does not exist yet.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        // getString is non-null only when something is stored under "Players", so the restore runs
        // only when that section exists, which restorePlayerFile requires.
        if(PlayerFile.get().getString("Players") != null){
            restorePlayerFile();
        }
        if(LevelFile.get().getString("Levels") != null){
            restoreLevelFile();
        }
        // requireNonNull makes enabling fail if the "bank" command is not declared in the plugin
        // description.
        Objects.requireNonNull(getCommand("bank")).setExecutor(new Bank());
        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new BankGUI(),this);
        pluginManager.registerEvents(new BankAccountGUI(),this);
        pluginManager.registerEvents(new Deposit(),this);
        pluginManager.registerEvents(new Withdraw(),this);
        pluginManager.registerEvents(new CreateBankAccount(),this);
        pluginManager.registerEvents(new LevelGUI(),this);
        pluginManager.registerEvents(new OnDeath(),this);
        pluginManager.registerEvents(new DepositGUI(),this);
        pluginManager.registerEvents(new WithdrawGUI(),this);
        // Without Vault or an Economy provider, econ stays null and only a console warning is
        // printed; enabling carries on.
        if (!setupEconomy() ) {
            Bukkit.getConsoleSender().sendMessage(C("&7[&dBank&7] > &cNo Economy Found / Disable Vault"));
        }
        setupPlaceholderAPI();
        enableMsg();
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        if(!BankAccountGUI.bank.isEmpty()){
            PlayerFile.get().set("Players", null);
            savePlayerFile();
        }
        if(!LevelGUI.level.isEmpty()){
            LevelFile.get().set("Levels", null);
            saveLevelFile();
        }
        // Both files are written on every disable, whether or not their sections were rebuilt
        // above.
        PlayerFile.save();
        LevelFile.save();
        disableMsg();
    }

    public static void savePlayerFile(){
        // Only changes the in-memory configuration; PlayerFile.save() must follow for the values
        // to reach disk, as the deposit and withdraw handlers do.
        for(String key : BankAccountGUI.bank.keySet()) {
            PlayerFile.get().set("Players." + key, BankAccountGUI.bank.get(key));
        }
    }

    public void restorePlayerFile(){
        // getKeys(false) returns only the direct children of "Players", one per player name;
        // getInt gives 0 for a value that is not an integer.
        for(String key : Objects.requireNonNull(PlayerFile.get().getConfigurationSection("Players")).getKeys(false)) {
            BankAccountGUI.bank.put(key,PlayerFile.get().getInt("Players." + key));
        }
    }

    public static void saveLevelFile(){
        for(String key : LevelGUI.level.keySet()) {
            LevelFile.get().set("Levels." + key, LevelGUI.level.get(key));
        }
    }

    public void restoreLevelFile(){
        // Same as restorePlayerFile, but reads the "Levels" section into LevelGUI.level.
        for(String key : Objects.requireNonNull(LevelFile.get().getConfigurationSection("Levels")).getKeys(false)) {
            LevelGUI.level.put(key,LevelFile.get().getInt("Levels." + key));
        }
    }

    public void enableMsg(){
        Bukkit.getConsoleSender().sendMessage(C("&8========================================================"));
        Bukkit.getConsoleSender().sendMessage(C("                   &8| &d&l" + pdf.getName() + ": &a&lEnable &8|"));
        // Reads the first author from the plugin description, so at least one author must be
        // declared there.
        Bukkit.getConsoleSender().sendMessage(C("&eCreator: &b" + pdf.getAuthors().get(0) + " &8| &eVersion: &b" + pdf.getVersion() + " &8| &eWebsite: &bhttps://"
                + pdf.getWebsite()));
        Bukkit.getConsoleSender().sendMessage(C("&8========================================================"));

    }

    public void disableMsg(){
        Bukkit.getConsoleSender().sendMessage(C("&8========================================================"));
        Bukkit.getConsoleSender().sendMessage(C("                   &8| &d&l" + pdf.getName() + ": &c&lDisable &8|"));
        Bukkit.getConsoleSender().sendMessage(C("&eCreator: &b" + pdf.getAuthors().get(0) + " &8| &eVersion: &b" + pdf.getVersion() + " &8| &eWebsite: &bhttps://"
                + pdf.getWebsite()));
        Bukkit.getConsoleSender().sendMessage(C("&8========================================================"));

    }

    private boolean setupEconomy() {
        // Returns false when the Vault plugin is not loaded or no Economy service is registered;
        // on success the provider is kept in econ.
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return true;
    }
    public static Economy getEconomy() {
        return econ;
    }

    private void setupPlaceholderAPI() {
        // Placeholders are registered only when PlaceholderAPI is loaded; otherwise a console
        // notice is printed.
        if (getServer().getPluginManager().getPlugin("PlaceholderAPI") == null) {
            Bukkit.getConsoleSender().sendMessage(C("&7[&dBank&7] &cNo PlaceholderAPI Found!"));
        }else {
            new Placeholder().register();
        }
    }
}
