// Stand-in for Bukkit's ConsoleCommandSender (hFactory only tests for it).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
