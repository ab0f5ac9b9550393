/*
 * Registers PlaceholderAPI placeholders under the identifier bank, so %bank_money% and
 * %bank_level% return a player's value from BankAccountGUI.bank and from LevelGUI.level as text.
 * persist keeps the expansion registered across PlaceholderAPI reloads. A null player yields an
 * empty string, and any other parameter returns null, which leaves it unhandled.
 */
package me.ag4.bank.manager;

import me.ag4.bank.gui.BankAccountGUI;
import me.ag4.bank.gui.LevelGUI;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Placeholder extends PlaceholderExpansion {

    @NotNull
    @Override
    public String getIdentifier() {
        return "bank";
    }

    @NotNull
    @Override
    public String getAuthor() {
        return "ExampleAuthor";
    }

    @NotNull
    @Override
    public String getVersion() {
        return "1.13";
    }

    @Override
    public boolean canRegister() {
        return true;
    }

    @Override
    public boolean persist(){
        return true;
    }

    @Override
    public @Nullable String onRequest(OfflinePlayer player, @NotNull String params) {
        if (player == null) return "";
        if (params.equals("money")) return Integer.toString(BankAccountGUI.bank.get(player.getName()));
        if (params.equals("level")) return Integer.toString(LevelGUI.level.get(player.getName()));

        return null;
    }
}
