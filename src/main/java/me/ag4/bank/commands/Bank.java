/*
 * Command executor that opens BankGUI's menu for the player who ran the command; any other sender,
 * such as the console, gets no menu and no reply.
 */
package me.ag4.bank.commands;

import me.ag4.bank.gui.BankGUI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class Bank implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            BankGUI.openGUI(p);
        }
        // Returning true on every path keeps Bukkit from sending the usage text from plugin.yml.
        return true;
    }
}
