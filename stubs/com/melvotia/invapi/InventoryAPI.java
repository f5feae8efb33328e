// Stand-in for the maker's inventory library (com.melvotia.invapi), written from hFactory's calls; not the real library.
package com.melvotia.invapi;

import com.melvotia.invapi.inventory.invs.HInventory;
import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.plugin.Plugin;

public final class InventoryAPI {

    private static Plugin plugin;

    public static void setup(Plugin plugin) {
        InventoryAPI.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(new InventoryListener(), plugin);
    }

    public static Plugin getPlugin() {
        return plugin;
    }

    public static InventoryManager getInventoryManager() {
        return new InventoryManager();
    }

    /** Hands clicks and closes in HInventory menus (found as inventory holder) to them. */
    public static class InventoryListener implements Listener {

        @EventHandler
        public void onClick(InventoryClickEvent event) {
            if (event.getInventory().getHolder() instanceof HInventory) {
                ((HInventory) event.getInventory().getHolder()).handleClick(event);
            }
        }

        @EventHandler
        public void onClose(InventoryCloseEvent event) {
            if (event.getInventory().getHolder() instanceof HInventory) {
                ((HInventory) event.getInventory().getHolder()).handleClose(event);
            }
        }
    }
}
