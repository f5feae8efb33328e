/*
 * Builds the GUI item lists for the factory plugin from the shared Main.fabrikalar configuration.
 * Each factory is a key under "Fabrikalar" that holds its owner, pay, hours and level, plus
 * player-name lists for workers, requests and the blacklist. Each list method turns names into
 * player-head items tagged with an NBT key ("owner" or "isci"), then hands them to PageFunction
 * with a page number and a menu id. upgradeFactory reads and writes the same configuration,
 * charges through Vault, saves it to data/fabrikalar.yml and reopens the menu.
 */
package com.melvotia.hfactory.factory;

import com.melvotia.hfactory.Main;
import com.melvotia.hfactory.gui.PageFunction;
import com.melvotia.hfactory.gui.SetupInventory;
import com.melvotia.hfactory.gui.WorkMenu;
import com.melvotia.hfactory.item.CreateItem;
import com.melvotia.hfactory.nms.SetupNMS;
import com.melvotia.hfactory.others.FormattedTime;
import com.melvotia.hfactory.others.GetMessages;
import com.melvotia.hfactory.others.SortMap;
import com.melvotia.hfactory.others.Sounds;
import com.melvotia.hfactory.vaulthook.GetBalance;
import com.melvotia.hfactory.vaulthook.VaultHook;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Factorys {

    /**
     * Returns one clone of the SetupInventory.fabrikaListesi template per factory key, with name
     * and lore filled from that factory's Sahip, Saatlik-Para and Günlük-Süre values and the owner
     * stored under NBT key "owner". A missing or empty Fabrikalar section yields an empty list,
     * and numbers missing from the config show as 0 because getInt falls back to 0.
     */
    public List<ItemStack> getFactorys() {
        List<ItemStack> items = new ArrayList<>();
        FileConfiguration fabrikalar = Main.fabrikalar;
        ItemStack factoryTemplate = SetupInventory.fabrikaListesi;
        if (fabrikalar.getConfigurationSection("Fabrikalar") == null) {
            return new ArrayList<>();
        }
        if (fabrikalar.getConfigurationSection("Fabrikalar").getKeys(false).size() == 0) {
            return new ArrayList<>();
        }
        for (String value : fabrikalar.getConfigurationSection("Fabrikalar").getKeys(false)) {
            String owner = fabrikalar.getString("Fabrikalar." + value + ".Sahip");
            int saatlikPara = fabrikalar.getInt("Fabrikalar." + value + ".Saatlik-Para");
            int gunlukCalismaSuresi = fabrikalar.getInt("Fabrikalar." + value + ".Günlük-Süre");
            // Cloning leaves the shared template unchanged, so each factory gets its own name and
            // lore.
            ItemStack additem = factoryTemplate.clone();
            ItemMeta itemMeta = additem.getItemMeta();
            itemMeta.setDisplayName("   §6" + owner + " §eFabrikası");
            itemMeta.setLore(Arrays.asList("", " §fFabrika sahibi: §a" + owner,
                    " §fSaat başına para: §a" + saatlikPara, " §fGünlük çalışma: §a" + gunlukCalismaSuresi + " Saat", "", "§eSol Tık §8» §aFabrikaya istek at!",
                    "§eSağ Tık §8» §aİsteği sil!"));
            additem.setItemMeta(itemMeta);
            // The item added is the one returned by setNbt, not additem itself, so the list holds
            // the tagged item.
            items.add(SetupNMS.iNbtEditor.setNbt(additem, "owner", owner));
        }
        return items;
    }

    /**
     * Counts every name in the İşçiler list of the factory keyed by the given name, whether online
     * or not.
     */
    public Integer getWorkerSize(String player) {
        FileConfiguration fabrikalar = Main.fabrikalar;
        if (fabrikalar.getStringList("Fabrikalar." + player + ".İşçiler") == null) {
            return 0;
        }
        return fabrikalar.getStringList("Fabrikalar." + player + ".İşçiler").size();
    }

    /**
     * Counts only worker names for which Bukkit.getPlayer currently returns a player; for example
     * 3 workers with 1 on the server gives 1.
     */
    public Integer getOnlineWorkerSize(String player) {
        FileConfiguration fabrikalar = Main.fabrikalar;
        if (fabrikalar.getStringList("Fabrikalar." + player + ".İşçiler") == null) {
            return 0;
        }
        int online = 0;
        for (String workers : fabrikalar.getStringList("Fabrikalar." + player + ".İşçiler")) {
            if (Bukkit.getPlayer(workers) != null) {
                online++;
            }
        }
        return online;
    }

    /**
     * Shows the worker menu for the factory keyed by the viewer's own name. A worker with no
     * WorkMenu.workTime entry counts as 0.0 seconds.
     */
    public void getWorkers(Player player, int sayfa) {
        FileConfiguration fabrikalar = Main.fabrikalar;
        Map<ItemStack, Double> unsortMap = new HashMap<>();
        if (fabrikalar.getStringList("Fabrikalar." + player.getName() + ".İşçiler") != null) {
            if (fabrikalar.getStringList("Fabrikalar." + player.getName() + ".İşçiler").size() > 0) {
                for (String friendName : fabrikalar.getStringList("Fabrikalar." + player.getName() + ".İşçiler")) {
                    double seconds = WorkMenu.workTime.get(friendName) != null ? WorkMenu.workTime.get(friendName) : 0.0;
                    String time = FormattedTime.get(seconds);
                    ItemStack stack = new CreateItem().createItem(Material.valueOf("SKULL_ITEM"), "§6" + friendName, (short) 3,
                            Arrays.asList("", "&8▸ &7Bugün ki çalışma süresi:", "  &f&n" + time, "", "§eSağ Tık &8» §aİşçiyi çıkart!"), 1, false,
                            "{}");
                    SkullMeta meta = (SkullMeta) stack.getItemMeta();
                    meta.setOwner(friendName);
                    stack.setItemMeta(meta);
                    stack = SetupNMS.iNbtEditor.setNbt(stack, "isci", friendName);
                    // The seconds value stored with each head is what SortMap orders by below.
                    unsortMap.put(stack, seconds);
                }
            }
        }
        List<ItemStack> items = new ArrayList<>();
        for (Map.Entry<ItemStack, Double> entry : SortMap.sort(unsortMap, true).entrySet()) {
            items.add(entry.getKey());
        }
        // The order from SortMap.sort(..., true) is reversed before paging, so changing either the
        // flag or this reverse flips the order in which workers appear.
        Collections.reverse(items);
        // Slots 0 to 26 are the 27 positions filled on each page; "2" is this menu's id, distinct
        // from "3" for requests and "4" for the blacklist.
        new PageFunction(player, sayfa, 4, Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26), items, "§8§nİşçi Menüsü", "2");
    }

    /**
     * Builds heads the same way as getWorkers but from the İstekler list, in stored order with no
     * sorting, still tagged under "isci".
     */
    public void getInvetes(Player player, int sayfa) {
        FileConfiguration fabrikalar = Main.fabrikalar;
        List<ItemStack> items = new ArrayList<>();
        if (fabrikalar.getStringList("Fabrikalar." + player.getName() + ".İstekler") != null) {
            if (fabrikalar.getStringList("Fabrikalar." + player.getName() + ".İstekler").size() > 0) {
                for (String friendName : fabrikalar.getStringList("Fabrikalar." + player.getName() + ".İstekler")) {
                    ItemStack stack = new CreateItem().createItem(Material.valueOf("SKULL_ITEM"), "§6" + friendName, (short) 3,
                            Arrays.asList("", "§eSol Tık &8» §aKabul et!", "§eSağ Tık &8» §aReddet!"), 1, false, "{}");
                    SkullMeta meta = (SkullMeta) stack.getItemMeta();
                    meta.setOwner(friendName);
                    stack.setItemMeta(meta);
                    stack = SetupNMS.iNbtEditor.setNbt(stack, "isci", friendName);
                    items.add(stack);
                }
            }
        }
        new PageFunction(player, sayfa, 4, Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26), items, "§6§lFabrika İstekleri", "3");
    }

    /**
     * Lists the owner's Karaliste names as heads tagged "isci"; unlike the other two menus it
     * passes 5 and uses slots 9 to 35.
     */
    public void openBlackList(Player owner, int sayfa) {
        FileConfiguration fabrikalar = Main.fabrikalar;
        List<ItemStack> items = new ArrayList<>();
        String own = owner.getName();
        if (fabrikalar.getStringList("Fabrikalar." + own + ".Karaliste") != null) {
            if (fabrikalar.getStringList("Fabrikalar." + own + ".Karaliste").size() > 0) {
                for (String friendName : fabrikalar.getStringList("Fabrikalar." + own + ".Karaliste")) {
                    ItemStack stack = new CreateItem().createItem(Material.valueOf("SKULL_ITEM"), "§6" + friendName, (short) 3,
                            Arrays.asList("", "§eSağ Tık &8» §aKara listeden çıkart!"), 1, false, "{}");
                    SkullMeta meta = (SkullMeta) stack.getItemMeta();
                    meta.setOwner(friendName);
                    stack.setItemMeta(meta);
                    stack = SetupNMS.iNbtEditor.setNbt(stack, "isci", friendName);
                    items.add(stack);
                }
            }
        }
        new PageFunction(owner, sayfa, 5, Arrays.asList(9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35), items, "§8§nKara Liste", "4");
    }

    /**
     * Raises the owner's level by one if another tier is configured and the balance covers it. The
     * number of keys under Ayarlar.Fabrika-Geliştirme acts as the max level and the cost comes
     * from key level+1, so keys are expected to run 1 to n. With keys 1, 2, 3 and level 2, the
     * cost is read from "3" and the level becomes 3; at level 3 the check 3 > 3 fails and the max
     * message is sent. A missing Seviye reads as 0, so the first upgrade costs key 1.
     */
    public void upgradeFactory(Player owner) {
        String prefix = GetMessages.getMessage("Prefix");
        FileConfiguration fabrikalar = Main.fabrikalar;
        FileConfiguration config = Main.config;
        int level = fabrikalar.getInt("Fabrikalar." + owner.getName() + ".Seviye");
        Set<String> list = config.getConfigurationSection("Ayarlar.Fabrika-Geliştirme").getKeys(false);
        if (list.size() > level) {
            double needMoney = config.getDouble("Ayarlar.Fabrika-Geliştirme." + (level + 1));
            if (GetBalance.getBalance(owner) >= needMoney) {
                // The level is set in memory before the money is withdrawn and the file saved; if
                // saving throws, the stack trace is printed but the new level stays in memory.
                fabrikalar.set("Fabrikalar." + owner.getName() + ".Seviye", level + 1);
                owner.sendMessage(prefix + " " + GetMessages.getMessage("Fabrikanız-Gelişti"));
                VaultHook.getEconomy().withdrawPlayer(owner, needMoney);
                Sounds.playSoundLevelup(owner);
                try {
                    fabrikalar.save(new File(Main.getInstance().getDataFolder() + "/data/fabrikalar.yml"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Reopened only after the change has been written to the file.
                SetupInventory.open3(owner);
            } else {
                owner.sendMessage(prefix + " " + GetMessages.getMessage("Geliştirme-Parası-Az"));
                Sounds.playSoundVillgerNo(owner);
            }
        } else {
            owner.sendMessage(prefix + " " + GetMessages.getMessage("Fabrikanız-Max"));
            Sounds.playSoundVillgerNo(owner);
        }
    }
}
