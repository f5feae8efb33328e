// Stand-in for Vault's Economy: the members hFactory calls.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

/**
 * Vault's real Economy also declares has, format, getName and more.
 */
public interface Economy {

    boolean hasAccount(String playerName);

    boolean createPlayerAccount(String playerName);

    double getBalance(String playerName);

    double getBalance(OfflinePlayer player);

    EconomyResponse withdrawPlayer(String playerName, double amount);

    EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);

    EconomyResponse depositPlayer(String playerName, double amount);

    EconomyResponse depositPlayer(OfflinePlayer player, double amount);
}
