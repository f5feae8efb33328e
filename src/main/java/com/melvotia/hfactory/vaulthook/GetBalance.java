/*
 * Reads a balance by player name or by player object from the economy that VaultHook.setupEconomy
 * stored.
 */
package com.melvotia.hfactory.vaulthook;

import org.bukkit.entity.Player;

public class GetBalance {

    public static double getBalance(String name) {
        return VaultHook.getEconomy().getBalance(name);
    }

    public static double getBalance(Player player) {
        return VaultHook.getEconomy().getBalance(player);
    }
}
