/*
 * Checks the plugin at 23:58. Open work menus close, each owner is charged the daily tax from
 * config, and an owner who cannot pay loses the factory but keeps their money. Work-time counters
 * also start over.
 */
package com.melvotia.hfactory;

import static org.bukkit.event.inventory.ClickType.LEFT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.melvotia.hfactory.gui.WorkMenu;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** The daily task, with the plugin's clock reading 23:58. */
class DailyTest extends PluginTest {

    @Override
    String clock() {
        // PluginTest shifts the default time zone so the clock reads this time, 23:58:05, right
        // after setup.
        return "23:58";
    }

    @Test
    void at2358WorkMenusCloseAndOwnersPayTheTaxOrLoseTheFactory() {
        double tax = Main.config.getDouble("Ayarlar.Günlük-Vergi");
        owner("Ali");
        owner("Bora");
        join("Ali", tax);
        // Half a unit short of the tax, so Bora cannot pay.
        join("Bora", tax - 0.5);
        set("Ali.İşçiler", new String[] {"Veli"});
        CraftPlayer worker = join("Veli", 0);
        worker.performCommand("fabrika");
        click(worker, "GUI4.Items.Fabrika-Çalış", LEFT);
        // One tick passes before the daily effects are checked.
        server.tick(1);
        assertNull(title(worker));
        YamlConfiguration saved = saved();
        assertEquals("Ali", saved.getString("Fabrikalar.Ali.Sahip"));
        assertEquals(0, balance("Ali"));
        assertNull(saved.get("Fabrikalar.Bora"));
        assertEquals(tax - 0.5, balance("Bora"));
    }

    @Test
    void workTimeIsResetEvenWhenNobodyIsWorking() {
        owner("Ali");
        join("Ali", Main.config.getDouble("Ayarlar.Günlük-Vergi"));
        set("Ali.Günlük-Süre", 1);
        set("Ali.İşçiler", new String[] {"Veli"});
        // 3600 s are already counted against a daily limit of 1 hour, in both maps.
        WorkMenu.workTime.put("Veli", 3600.0);
        WorkMenu.sure.put("Veli", 3600.0);
        server.tick(1);
        CraftPlayer worker = join("Veli", 0);
        worker.performCommand("fabrika");
        click(worker, "GUI4.Items.Fabrika-Çalış", LEFT);
        server.tick(40);
        worker.click(21, LEFT);
        server.tick(20);
        // Pay for 2 seconds (40 ticks at 20 per second) at the level-one 5000 an hour shows the
        // preset hour no longer counts after the reset.
        assertEquals(2 * 5000 / 3600.0, balance("Veli"), 1e-9);
    }
}
