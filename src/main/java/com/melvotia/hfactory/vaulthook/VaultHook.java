/*
 * setupEconomy and setupPermissions look up the registered providers and keep them in static
 * fields. getEconomy therefore returns null until setupEconomy has found one.
 */
package com.melvotia.hfactory.vaulthook;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * The economy and permission providers that Vault registers with the server.
 */
public class VaultHook {

    /**
     * Static, so any instance's setup call fills it for the static getter.
     */
    private static Economy economy;
    private static Permission permission;

    public boolean setupEconomy() {
        RegisteredServiceProvider<Economy> rsp = Bukkit.getServer().getServicesManager().getRegistration(Economy.class);
        // With no registration the field keeps any earlier value, so a later call can still return
        // true.
        if (rsp != null) {
            economy = rsp.getProvider();
        }
        return economy != null;
    }

    public boolean setupPermissions() {
        RegisteredServiceProvider<Permission> rsp = Bukkit.getServer().getServicesManager().getRegistration(Permission.class);
        if (rsp != null) {
            permission = rsp.getProvider();
        }
        return permission != null;
    }

    public static Economy getEconomy() {
        return economy;
    }
}
