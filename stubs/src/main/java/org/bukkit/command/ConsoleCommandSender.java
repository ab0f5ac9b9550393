package org.bukkit.command;

/** Stand-in for the Bukkit API's ConsoleCommandSender: what is sent to it goes to the server's console. */
public interface ConsoleCommandSender extends CommandSender {
}
