// Stand-in for the Vault plugin: on enable it registers an economy that keeps real balances by
// player name, and a permission provider. Driver: install().
package net.milkbowl.vault;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {

    /** Driver: adds Vault to the running server and enables it. */
    public static Vault install() {
        Vault vault = new Vault();
        SimplePluginManager plugins = (SimplePluginManager) Bukkit.getPluginManager();
        plugins.addPlugin(vault, "Vault");
        plugins.enablePlugin(vault);
        return vault;
    }

    @Override
    public void onEnable() {
        // Real Vault registers an Economy only when it hooks an installed economy plugin; this
        // stub registers its own in-memory Balances, keyed by player name, on enable.
        Bukkit.getServer().getServicesManager().register(Economy.class, new Balances(), this);
        Bukkit.getServer().getServicesManager().register(Permission.class, new Permission() { }, this);
    }

    /** Balances by player name; a withdrawal larger than the balance fails and changes nothing. */
    public static class Balances implements Economy {

        private final Map<String, Double> accounts = new HashMap<>();

        @Override
        public boolean hasAccount(String playerName) {
            return accounts.containsKey(playerName);
        }

        @Override
        public boolean createPlayerAccount(String playerName) {
            return accounts.putIfAbsent(playerName, 0.0) == null;
        }

        @Override
        public double getBalance(String playerName) {
            return accounts.getOrDefault(playerName, 0.0);
        }

        @Override
        public double getBalance(OfflinePlayer player) {
            return getBalance(player.getName());
        }

        @Override
        public EconomyResponse withdrawPlayer(String playerName, double amount) {
            double balance = getBalance(playerName);
            if (amount < 0 || balance < amount) {
                return new EconomyResponse(0, balance, EconomyResponse.ResponseType.FAILURE, "Insufficient funds");
            }
            accounts.put(playerName, balance - amount);
            return new EconomyResponse(amount, balance - amount, EconomyResponse.ResponseType.SUCCESS, null);
        }

        @Override
        public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
            return withdrawPlayer(player.getName(), amount);
        }

        @Override
        public EconomyResponse depositPlayer(String playerName, double amount) {
            if (amount < 0) {
                return new EconomyResponse(0, getBalance(playerName), EconomyResponse.ResponseType.FAILURE,
                        "Cannot deposit negative funds");
            }
            accounts.put(playerName, getBalance(playerName) + amount);
            return new EconomyResponse(amount, getBalance(playerName), EconomyResponse.ResponseType.SUCCESS, null);
        }

        @Override
        public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
            return depositPlayer(player.getName(), amount);
        }
    }
}
