/*
 * Shows a yes/no chest menu and runs the action named by a string when the player confirms. The
 * constructor records that action in a static map keyed by player name, and both click handlers
 * read it back at click time. Only "fabrika_sil" (delete the player's own factory and refund) and
 * "leaveFactory" (remove the player from the factory they work in) do anything. The two button
 * items are built once at class load and shared by every menu.
 */
package com.melvotia.hfactory.gui;

import com.melvotia.hfactory.Main;
import com.melvotia.hfactory.commands.Commands;
import com.melvotia.hfactory.factory.FactoryWorkerEvents;
import com.melvotia.hfactory.factory.GetPlayerFactory;
import com.melvotia.hfactory.item.CreateItem;
import com.melvotia.hfactory.others.Sounds;
import com.melvotia.hfactory.vaulthook.VaultHook;
import com.melvotia.invapi.InventoryAPI;
import com.melvotia.invapi.inventory.invs.HInventory;
import com.melvotia.invapi.inventory.item.ClickableItem;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

public class ConfirmationMenu {

    /**
     * Maps player name to pending action; a newer menu for the same player replaces the entry, and
     * nothing in this class removes entries.
     */
    private static final HashMap<String, String> menu = new HashMap<>();

    /**
     * Heads whose look comes from the skin data in the NBT string; as static items, the same
     * instances are placed in every menu.
     */
    public static ItemStack yes = new CreateItem().createItem(Material.valueOf("SKULL_ITEM"), "§2Onayla", (short) 3,
            Arrays.asList("", "§aTıklayarak yapıcağınız işleme", "§aonay vermiş olursunuz."), 1, false,
            "{SkullOwner:{Id:\"034a0e9e-8745-4fc6-8639-84abc48e9f72\",Properties:{textures:[{Value:\"eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYTkyZTMxZmZiNTljOTBhYjA4ZmM5ZGMxZmUyNjgwMjAzNWEzYTQ3YzQyZmVlNjM0MjNiY2RiNDI2MmVjYjliNiJ9fX0=\"}]}}}");
    public static ItemStack no = new CreateItem().createItem(Material.valueOf("SKULL_ITEM"), "§4Reddet", (short) 3,
            Arrays.asList("", "§cTıklayarak yapıcağınız işlemi", "§creddetmiş olursunuz."), 1, false,
            "{SkullOwner:{Id:\"5ecfabf0-5253-47b0-a44d-9a0c924081b9\",Properties:{textures:[{Value:\"eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYmViNTg4YjIxYTZmOThhZDFmZjRlMDg1YzU1MmRjYjA1MGVmYzljYWI0MjdmNDYwNDhmMThmYzgwMzQ3NWY3In19fQ==\"}]}}}");

    public ConfirmationMenu(Player player, String confirmation) {
        menu.put(player.getName(), confirmation);
        String playername = player.getName();
        HInventory hInventory = InventoryAPI.getInventoryManager().setSize(3).setCloseable(true).setTitle("§8§nOnay Menüsü").setInventoryType(InventoryType.CHEST).setId("onaymenu").create();
        // Slot 12 holds the confirm button and slot 14 the reject button in the size-3 chest.
        hInventory.setItem(12, ClickableItem.of(yes, event -> {
            if (getMenu(playername).equalsIgnoreCase("fabrika_sil")) {
                Sounds.playSoundEntityOrbPickup(player);
                FileConfiguration fabrikalar = Main.fabrikalar;
                // Setting the whole factory section to null deletes it from the config before it
                // is saved and the factory menu is reopened.
                fabrikalar.set("Fabrikalar." + player.getName(), null);
                try {
                    fabrikalar.save(new File(Main.getInstance().getDataFolder() + "/data/fabrikalar.yml"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Commands.openFactory(player);
                // The refund is the cost configured for upgrade tier 1, read at click time and
                // deposited after the factory has been removed.
                double para = Main.config.getDouble("Ayarlar.Fabrika-Geliştirme.1");
                VaultHook.getEconomy().depositPlayer(player, para);
            } else if (getMenu(playername).equalsIgnoreCase("leaveFactory")) {
                Sounds.playSoundButtonClick(player);
                // Requires the player to belong to a factory: index 0 of GetPlayerFactory's result
                // is the owning factory key, and an empty result would throw here.
                String owner = new GetPlayerFactory().getFactory(player.getName())[0].toString();
                new FactoryWorkerEvents().banPlayer(owner, player.getName());
                Commands.openFactory(player);
            }
        }));
        // Rejecting only navigates back: to SetupInventory.open3 for deletion, or to the factory
        // menu for leaving.
        hInventory.setItem(14, ClickableItem.of(no, event -> {
            if (getMenu(playername).equalsIgnoreCase("fabrika_sil")) {
                Sounds.playSoundButtonClick(player);
                SetupInventory.open3(player);
            } else if (getMenu(playername).equalsIgnoreCase("leaveFactory")) {
                Sounds.playSoundButtonClick(player);
                Commands.openFactory(player);
            }
        }));
        hInventory.open(player);
    }

    private String getMenu(String playername) {
        return menu.get(playername);
    }
}
