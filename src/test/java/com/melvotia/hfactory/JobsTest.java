/*
 * Drives the plugin through player commands and inventory clicks, then checks the saved factory
 * file, Vault balances, menu titles, item names, lore and chat messages. Each test starts from
 * PluginTest's fresh setup. owner founds a factory through the menu, and set writes under
 * Fabrikalar in memory before the action reads it. saved reloads the file from disk, so those
 * assertions see only what the plugin itself wrote.
 */
package com.melvotia.hfactory;

import static org.bukkit.event.inventory.ClickType.LEFT;
import static org.bukkit.event.inventory.ClickType.RIGHT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melvotia.hfactory.gui.WorkMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import net.milkbowl.vault.Vault;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

/** One test for each job hFactory offers. */
class JobsTest extends PluginTest {

    /**
     * Reads a config value, mostly a menu title, so assertions follow whatever config.yml ships.
     */
    static String conf(String path) {
        return Main.config.getString(path);
    }

    @Test
    void startWithoutLicenceDisablesBeforeAnythingIsWritten() throws Exception {
        // A second server built outside PluginTest's setup, so the licence check's task is not
        // cancelled and gets five ticks to run.
        CraftServer fresh = new CraftServer(new File(dir, "fresh"));
        List<String> log = new ArrayList<>();
        // Collects every log message so the disabling line can be found afterwards.
        fresh.getLogger().addHandler(new Handler() {
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        Vault.install();
        Plugin plugin = fresh.getPluginManager().loadPlugin(getClass().getClassLoader().getResource("plugin.yml"));
        fresh.getPluginManager().enablePlugin(plugin);
        fresh.tick(5);
        assertFalse(plugin.isEnabled());
        assertTrue(log.stream().anyMatch(line -> line.contains("hFactory Pasif")));
        // No data folder shows that config, messages and factory data were never saved.
        assertFalse(plugin.getDataFolder().exists());
        CraftPlayer player = fresh.addPlayer("Ali", true);
        // After the plugin disabled itself, the fabrika command is not handled and no menu opens.
        assertFalse(player.performCommand("fabrika"));
        assertNull(player.getOpenInventory());
    }

    @Test
    void startBehindTheGateWritesTheFilesAndRegistersFabrika() {
        // PluginTest's setup must leave all three files on disk.
        for (String file : new String[] {"config.yml", "mesajlar.yml", "data/fabrikalar.yml"}) {
            assertTrue(data(file).isFile(), file);
        }
        CraftPlayer player = join("Can", 0);
        player.performCommand("fabrika");
        // A player with no factory gets GUI, the menu holding Fabrika-Kur and Fabrika-Listesi.
        assertEquals(conf("GUI.Title"), title(player));
    }

    @Test
    void fabrikaOpensTheMenuOfThePlayersPlace() {
        CraftPlayer owner = owner("Ali");
        CraftPlayer worker = join("Veli", 0);
        CraftPlayer nobody = join("Can", 0);
        set("Ali.İşçiler", new String[] {"Veli"});
        for (CraftPlayer player : Arrays.asList(owner, worker, nobody)) {
            player.performCommand("fabrika");
        }
        // The same command opens GUI2 for an owner, GUI4 for a worker and GUI for anyone else.
        assertEquals(conf("GUI2.Title"), title(owner));
        assertEquals(conf("GUI4.Title"), title(worker));
        assertEquals(conf("GUI.Title"), title(nobody));
    }

    @Test
    void reloadByAnOperatorReadsTheFilesAgain() throws Exception {
        CraftPlayer op = server.addPlayer("Op", true);
        CraftPlayer player = join("Can", 0);
        // The file on disk changes, but the plugin keeps the config it loaded until a reload.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(data("config.yml"));
        config.set("GUI.Title", "Yeni Menü");
        config.save(data("config.yml"));
        // A non-operator's reload gets no reply and reloads nothing, so the old title is still
        // shown.
        player.performCommand("fabrika reload");
        assertTrue(player.getMessages().isEmpty());
        player.performCommand("fabrika");
        assertNotEquals("Yeni Menü", title(player));
        // yenile reloads for an operator and reports the time taken in milliseconds.
        op.performCommand("fabrika yenile");
        assertTrue(op.getMessages().get(0).matches("§aSistem §e\\d+ms §aiçerisinde yenilendi"));
        player.performCommand("fabrika");
        assertEquals("Yeni Menü", title(player));
    }

    @Test
    void foundingWithdrawsTheLevelOnePriceAndSavesTheFactory() {
        CraftPlayer owner = owner("Ali");
        // owner() deposited exactly the level-one price, so founding leaves 0.
        assertEquals(0, balance("Ali"));
        YamlConfiguration saved = saved();
        assertEquals("Ali", saved.getString("Fabrikalar.Ali.Sahip"));
        // A new factory starts with 5000 hourly pay, 3 daily hours and level 1.
        assertEquals(5000, saved.getInt("Fabrikalar.Ali.Saatlik-Para"));
        assertEquals(3, saved.getInt("Fabrikalar.Ali.Günlük-Süre"));
        assertEquals(1, saved.getInt("Fabrikalar.Ali.Seviye"));
        told(owner, "Fabrika-Kuruldu");
        // After founding, the owner is moved on to GUI2.
        assertEquals(conf("GUI2.Title"), title(owner));
    }

    @Test
    void factoryListPagesAndSendsAndWithdrawsRequests() {
        // 46 factories: one more than a page holds in slots 0 to 44.
        for (int i = 0; i < 46; i++) {
            set("F" + i + ".Sahip", "F" + i);
            set("F" + i + ".Seviye", 1);
        }
        CraftPlayer player = join("Can", 0);
        player.performCommand("fabrika");
        click(player, "GUI.Items.Fabrika-Listesi", LEFT);
        // Page one ends with F44, and slot 45 stays empty.
        assertEquals("   §6F44 §eFabrikası", name(player, 44));
        assertNull(item(player, 45));
        // Slot 53 goes to the next page. It holds only F45, with no further next-page item in slot
        // 53.
        player.click(53, LEFT);
        assertEquals("   §6F45 §eFabrikası", name(player, 0));
        assertNull(item(player, 1));
        assertNull(item(player, 53));
        // A left click on a factory saves a join request under its İstekler. A right click
        // withdraws it.
        player.click(0, LEFT);
        assertEquals(Arrays.asList("Can"), saved().getStringList("Fabrikalar.F45.İstekler"));
        told(player, "İstek-Atıldı", "%owner%", "F45");
        player.click(0, RIGHT);
        assertEquals(Arrays.asList(), saved().getStringList("Fabrikalar.F45.İstekler"));
        told(player, "İstek-Silindi", "%owner%", "F45");
        // Slot 45 goes back a page, and slot 49 returns to GUI.
        player.click(45, LEFT);
        assertEquals("   §6F0 §eFabrikası", name(player, 0));
        player.click(49, LEFT);
        assertEquals(conf("GUI.Title"), title(player));
    }

    @Test
    void acceptingAddsTheWorkerAndDenyingDropsTheRequest() {
        CraftPlayer owner = owner("Ali");
        CraftPlayer veli = join("Veli", 0);
        CraftPlayer can = join("Can", 0);
        set("Ali.İstekler", new String[] {"Veli", "Can"});
        set("Bora.Sahip", "Bora");
        set("Bora.İstekler", new String[] {"Veli"});
        settingsOf(owner, "GUI2.Items.Fabrika-İstekleri");
        // Accepting Veli adds him to Ali's workers and removes his request from every factory,
        // including Bora's.
        owner.click(0, LEFT);
        YamlConfiguration saved = saved();
        assertEquals(Arrays.asList("Veli"), saved.getStringList("Fabrikalar.Ali.İşçiler"));
        assertEquals(Arrays.asList("Can"), saved.getStringList("Fabrikalar.Ali.İstekler"));
        assertEquals(Arrays.asList(), saved.getStringList("Fabrikalar.Bora.İstekler"));
        told(veli, "Fabrikaya-Girdin", "%owner%", "Ali");
        // Can is now the first request. A right click denies it, so the request goes and no worker
        // is added.
        owner.click(0, RIGHT);
        assertEquals(Arrays.asList(), saved().getStringList("Fabrikalar.Ali.İstekler"));
        assertEquals(Arrays.asList("Veli"), saved().getStringList("Fabrikalar.Ali.İşçiler"));
        told(can, "İstek-Reddedildi", "%owner%", "Ali");
        set("Ali.İşçiler", new String[] {"Veli", "Ece"});
        set("Ali.İstekler", new String[] {"Can", "Deniz"});
        settingsOf(owner, "GUI2.Items.Fabrika-İstekleri");
        owner.click(0, LEFT);
        owner.click(0, LEFT);
        assertEquals(Arrays.asList("Veli", "Ece", "Can"), saved().getStringList("Fabrikalar.Ali.İşçiler"));
        assertEquals(Arrays.asList("Deniz"), saved().getStringList("Fabrikalar.Ali.İstekler"));
        told(owner, "Kontenjan-Dolu", "%owner%", "Ali");
    }

    /** Opens GUI2 and clicks one of its items. */
    static void settingsOf(CraftPlayer owner, String item) {
        owner.performCommand("fabrika");
        click(owner, item, LEFT);
    }

    @Test
    void workersAreListedMostWorkedFirstAndRightClickRemovesOne() {
        CraftPlayer owner = owner("Ali");
        set("Ali.İşçiler", new String[] {"Az", "Cok", "Orta"});
        // Az has no workTime entry and is listed after Orta's 65 seconds.
        WorkMenu.workTime.put("Cok", 7200.0);
        WorkMenu.workTime.put("Orta", 65.0);
        settingsOf(owner, "GUI2.Items.Fabrika-İşçileri");
        assertEquals("§6Cok", name(owner, 0));
        assertEquals("§6Orta", name(owner, 1));
        // 65 seconds is shown as 1 dakika 5 saniye, in the FormattedTime form.
        assertTrue(lore(owner, 1).contains("1 dakika 5 saniye"));
        assertEquals("§6Az", name(owner, 2));
        // A right click removes Cok from the workers, and the list is redrawn at once with Orta in
        // slot 0.
        owner.click(0, RIGHT);
        assertEquals(Arrays.asList("Az", "Orta"), saved().getStringList("Fabrikalar.Ali.İşçiler"));
        assertEquals("§6Orta", name(owner, 0));
    }

    @Test
    void infoShowsTheFactorysFiguresAndRefreshesEverySecond() {
        CraftPlayer owner = owner("Ali");
        // Only Veli is online. Can is a worker who never joined.
        join("Veli", 0);
        set("Ali.İşçiler", new String[] {"Veli", "Can"});
        owner.performCommand("fabrika");
        server.tick(1);
        int slot = Main.config.getInt("GUI2.Items.Fabrika-Bilgileri.Slot");
        String lore = lore(owner, slot);
        // 1 online worker and 2 of 3 places at level 1.
        for (String shown : new String[] {"işçi: §a1", "sayısı: §a2§7/§a3", "gider: §c31000", "gelir: §a12000", "seviyesi: §e1"}) {
            assertTrue(lore.contains(shown), shown);
        }
        set("Ali.İşçiler", new String[] {"Veli", "Can", "Ece"});
        // Twenty ticks are one second, after which the open menu shows the third worker. The
        // expense rises by 15000, which is 5000 an hour over 3 hours, from 31000 to 46000.
        server.tick(20);
        assertTrue(lore(owner, slot).contains("gider: §c46000"));
    }

    @Test
    void hourlyPayIsTypedInAnAnvil() {
        CraftPlayer owner = owner("Ali");
        settings(owner);
        click(owner, "GUI3.Items.Fabrika-Para", LEFT);
        // The pay item opens an anvil titled Para Ayarla.
        assertEquals("§8§nPara Ayarla", title(owner));
        // type renames the anvil output and clicks it. The number is saved, the owner is told, and
        // GUI3 opens again.
        type(owner, "7000");
        assertEquals(7000, saved().getInt("Fabrikalar.Ali.Saatlik-Para"));
        told(owner, "Saatlik-Para-Ayarlandı", "%para%", "7000");
        assertEquals(conf("GUI3.Title"), title(owner));
    }

    @Test
    void dailyHoursAreTypedInAnAnvil() {
        CraftPlayer owner = owner("Ali");
        settings(owner);
        click(owner, "GUI3.Items.Fabrika-Saat", LEFT);
        // The same anvil flow as the hourly pay, for the daily hours.
        type(owner, "5");
        assertEquals(5, saved().getInt("Fabrikalar.Ali.Günlük-Süre"));
        told(owner, "Çalışma-Süresi-Ayarlandı", "%saat%", "5");
        assertEquals(conf("GUI3.Title"), title(owner));
    }

    @Test
    void blacklistAddsARemovedNameAndRemovesItAgain() {
        CraftPlayer owner = owner("Ali");
        set("Ali.İşçiler", new String[] {"Veli"});
        set("Ali.İstekler", new String[] {"Veli", "Can"});
        settings(owner);
        click(owner, "GUI3.Items.Fabrika-Karaliste", LEFT);
        // Slot 4 of the blacklist menu opens the anvil for a name.
        owner.click(4, LEFT);
        type(owner, "Veli");
        YamlConfiguration saved = saved();
        // Blacklisting also removes the name from the workers and the requests.
        assertEquals(Arrays.asList("Veli"), saved.getStringList("Fabrikalar.Ali.Karaliste"));
        assertEquals(Arrays.asList(), saved.getStringList("Fabrikalar.Ali.İşçiler"));
        assertEquals(Arrays.asList("Can"), saved.getStringList("Fabrikalar.Ali.İstekler"));
        told(owner, "Karalisteye-Eklendi", "%player%", "Veli");
        // Blacklisted names are listed from slot 9, and a right click removes one.
        assertEquals("§6Veli", name(owner, 9));
        owner.click(9, RIGHT);
        assertEquals(Arrays.asList(), saved().getStringList("Fabrikalar.Ali.Karaliste"));
        assertNull(item(owner, 9));
        // Slot 40 returns to GUI3.
        owner.click(40, LEFT);
        assertEquals(conf("GUI3.Title"), title(owner));
    }

    @Test
    void upgradePaysTheNextLevelAndRaisesTheQuota() {
        CraftPlayer owner = owner("Ali");
        // join deposits the level-two price for Ali. The player it returns is not used.
        join("Ali", price(2));
        settings(owner);
        click(owner, "GUI3.Items.Fabrika-Geliştir", LEFT);
        assertEquals(2, saved().getInt("Fabrikalar.Ali.Seviye"));
        // Upgrading withdraws the whole level-two price.
        assertEquals(0, balance("Ali"));
        told(owner, "Fabrikanız-Gelişti");
        String lore = lore(owner, Main.config.getInt("GUI3.Items.Fabrika-Geliştir.Slot"));
        // The upgrade item's lore shows the new level and its quota from Ayarlar.İşçi-Sayısı.2.
        assertTrue(lore.contains("2") && lore.contains(conf("Ayarlar.İşçi-Sayısı.2")), lore);
    }

    @Test
    void deletingAfterConfirmationRefundsTheFoundingPrice() {
        CraftPlayer owner = owner("Ali");
        settings(owner);
        click(owner, "GUI3.Items.Fabrika-Sil", LEFT);
        // Deleting asks first in a confirmation menu: slot 14 cancels back to GUI3, and slot 12
        // confirms.
        assertEquals("§8§nOnay Menüsü", title(owner));
        owner.click(14, LEFT);
        assertEquals(conf("GUI3.Title"), title(owner));
        click(owner, "GUI3.Items.Fabrika-Sil", LEFT);
        owner.click(12, LEFT);
        assertNull(saved().get("Fabrikalar.Ali"));
        // The owner gets the level-one price back.
        assertEquals(price(1), balance("Ali"));
        assertEquals(conf("GUI.Title"), title(owner));
    }

    @Test
    void workSessionAdvancesPaysOnABreakResumesAndEndsInTheFactoryMenu() {
        owner("Ali");
        set("Ali.Günlük-Süre", 2);
        set("Ali.İşçiler", new String[] {"Veli"});
        CraftPlayer worker = join("Veli", 0);
        worker.performCommand("fabrika");
        click(worker, "GUI4.Items.Fabrika-Çalış", LEFT);
        String menu = title(worker);
        // Closing the work menu does not end the session, and one tick later it is open again.
        worker.closeInventory();
        server.tick(1);
        assertEquals(menu, title(worker));
        // 3000 ticks are 150 seconds at 20 per second.
        server.tick(3000);
        assertTrue(lore(worker, 23).contains("1 saat 57 dakika 29 saniye"));
        // 1 of 50 bars is green, as ProgressBar draws it for about 150 of 7200 seconds.
        assertEquals("§8§l(§a§l|§c§l" + new String(new char[49]).replace('\0', '|') + "§8§l)", worker.getSentTitle());
        // Slot 21 takes a break. A second later the menu is closed, and 150 seconds are paid: 5000
        // an hour to the worker and 2000 an hour to the owner.
        worker.click(21, LEFT);
        server.tick(20);
        assertNull(title(worker));
        assertEquals(150 * 5000 / 3600.0, balance("Veli"), 1e-9);
        assertEquals(150 * 2000 / 3600.0, balance("Ali"), 1e-9);
        worker.performCommand("fabrika");
        click(worker, "GUI4.Items.Fabrika-Çalış", LEFT);
        server.tick(1);
        // Resuming keeps the remaining time shown before the break.
        assertTrue(lore(worker, 23).contains("1 saat 57 dakika 29 saniye"));
        // Running well past the limit pays 7199 seconds in all: 150 before the break plus the 7049
        // shown as remaining. The worker then ends in GUI4.
        server.tick(7050 * 20);
        assertEquals(7199 * 5000 / 3600.0, balance("Veli"), 1e-9);
        assertEquals(conf("GUI4.Title"), title(worker));
    }

    @Test
    void leavingAfterConfirmationRemovesTheWorker() {
        owner("Ali");
        CraftPlayer worker = join("Veli", 0);
        set("Ali.İşçiler", new String[] {"Veli", "Can"});
        worker.performCommand("fabrika");
        click(worker, "GUI4.Items.Fabrika-Çık", LEFT);
        // Slot 14 cancels and slot 12 confirms, as in the delete confirmation.
        worker.click(14, LEFT);
        assertEquals(conf("GUI4.Title"), title(worker));
        click(worker, "GUI4.Items.Fabrika-Çık", LEFT);
        worker.click(12, LEFT);
        // Only the leaving worker is removed, and Can stays.
        assertEquals(Arrays.asList("Can"), saved().getStringList("Fabrikalar.Ali.İşçiler"));
        assertEquals(conf("GUI.Title"), title(worker));
    }
}
