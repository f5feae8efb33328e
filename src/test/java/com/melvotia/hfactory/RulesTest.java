/*
 * Exercises hFactory's refusal paths by sending the same commands and menu clicks a player would,
 * against factory entries written with set before or between the clicks. Each test then checks the
 * message sent, whether a menu stays open, and the saved config and balances, so that each refusal
 * is shown to change nothing. listClick bundles the steps that reach one factory in the list.
 */
package com.melvotia.hfactory;

import static org.bukkit.event.inventory.ClickType.LEFT;
import static org.bukkit.event.inventory.ClickType.RIGHT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.Test;

/** The rules, branches and error paths the jobs rest on. */
class RulesTest extends PluginTest {

    /** Clicks the factory at that place in the factory list. */
    static void listClick(CraftPlayer player, int index, ClickType click) {
        // The list button is clicked in the main menu, so the command has to come first; index is
        // then a raw slot of the list menu, where Ali sits at 0 and Dolu at 1 in the first test.
        player.performCommand("fabrika");
        click(player, "GUI.Items.Fabrika-Listesi", LEFT);
        player.click(index, click);
    }

    @Test
    void joinRequestsAreRefusedForWorkersBannedPlayersFullFactoriesAndRepeats() {
        set("Ali.Sahip", "Ali");
        set("Ali.Seviye", 1);
        set("Ali.Karaliste", new String[] {"Kara"});
        set("Ali.İstekler", new String[] {"Can"});
        set("Dolu.Sahip", "Dolu");
        set("Dolu.Seviye", 1);
        CraftPlayer veli = join("Veli", 0);
        CraftPlayer kara = join("Kara", 0);
        CraftPlayer can = join("Can", 0);
        CraftPlayer ece = join("Ece", 0);
        veli.performCommand("fabrika");
        click(veli, "GUI.Items.Fabrika-Listesi", LEFT);
        set("Dolu.İşçiler", new String[] {"A", "B", "Veli"});
        veli.click(0, LEFT);
        told(veli, "Zaten-Çalışıyorsun", "%owner%", "Dolu");
        listClick(kara, 0, LEFT);
        told(kara, "Fabrikadan-Yasaklısın", "%owner%", "Ali");
        listClick(can, 0, LEFT);
        told(can, "Zaten-İstek-Atıldı", "%owner%", "Ali");
        // Dolu is level 1 and already has three workers, which counts as full.
        listClick(ece, 1, LEFT);
        told(ece, "Kontenjan-Dolu", "%owner%", "Dolu");
        // A right click withdraws a request; Ece has none at Ali, so it is refused.
        listClick(ece, 0, RIGHT);
        told(ece, "Zaten-İstek-Atılmadı", "%owner%", "Ali");
        // None of the refusals above touched a request list: Can's earlier request stays and
        // Dolu's list stays empty.
        assertEquals(Arrays.asList("Can"), list("Ali.İstekler"));
        assertEquals(Arrays.asList(), list("Dolu.İstekler"));
    }

    @Test
    void foundingIsRefusedWithoutTheMoneyOrWhenAlreadyInAFactory() {
        CraftPlayer poor = join("Can", price(1) - 1);
        poor.performCommand("fabrika");
        click(poor, "GUI.Items.Fabrika-Kur", LEFT);
        told(poor, "Fabrika-Paranız-Yok");
        // A refused founding takes no money.
        assertEquals(price(1) - 1, balance("Can"));
        CraftPlayer accepted = join("Veli", price(1));
        accepted.performCommand("fabrika");
        set("Ali.Sahip", "Ali");
        set("Ali.İşçiler", new String[] {"Veli"});
        // Veli can pay, but becomes Ali's worker only after opening the menu, so the click itself
        // must run the membership check.
        click(accepted, "GUI.Items.Fabrika-Kur", LEFT);
        told(accepted, "Zaten-Çalışıyorsun", "%owner%", "Ali");
        assertNull(saved().get("Fabrikalar.Can"));
        assertNull(saved().get("Fabrikalar.Veli"));
        assertEquals(price(1), balance("Veli"));
    }

    @Test
    void anvilInputsOutOfRangeAreRefusedAndTextKeepsTheAnvilOpen() {
        CraftPlayer owner = owner("Ali");
        settings(owner);
        click(owner, "GUI3.Items.Fabrika-Para", LEFT);
        // Text that is not a number keeps the anvil open, with a hint put on its slot 0 item.
        type(owner, "abc");
        assertEquals("§7(Geçerli bir sayı gir)", name(owner, 0));
        // One above the configured maximum closes the anvil without saving.
        type(owner, String.valueOf(Main.config.getInt("Ayarlar.Max-Para") + 1));
        assertNull(title(owner));
        settings(owner);
        click(owner, "GUI3.Items.Fabrika-Saat", LEFT);
        // 24 hours is refused the same way, and the last sound played is the villager "no".
        type(owner, "24");
        assertNull(title(owner));
        assertEquals(Sound.VILLAGER_NO, owner.getSounds().get(owner.getSounds().size() - 1));
        // Neither refused value was saved.
        assertEquals(5000, saved().getInt("Fabrikalar.Ali.Saatlik-Para"));
        assertEquals(3, saved().getInt("Fabrikalar.Ali.Günlük-Süre"));
    }

    @Test
    void upgradeIsRefusedWithoutTheMoneyAndAtTheTopLevel() {
        CraftPlayer owner = owner("Ali");
        join("Ali", price(2) - 1);
        settings(owner);
        click(owner, "GUI3.Items.Fabrika-Geliştir", LEFT);
        told(owner, "Geliştirme-Parası-Az");
        assertEquals(1, saved().getInt("Fabrikalar.Ali.Seviye"));
        set("Ali.Seviye", 5);
        // At level 5 the answer is Fabrikanız-Max; the balance check below shows neither refusal
        // took money.
        click(owner, "GUI3.Items.Fabrika-Geliştir", LEFT);
        told(owner, "Fabrikanız-Max");
        assertEquals(price(2) - 1, balance("Ali"));
    }

    @Test
    void aRequesterWhoWorksElsewhereIsNotAddedNorToldTheyJoined() {
        CraftPlayer owner = owner("Ali");
        CraftPlayer veli = join("Veli", 0);
        set("Ali.İstekler", new String[] {"Veli"});
        set("Bora.Sahip", "Bora");
        set("Bora.İşçiler", new String[] {"Veli"});
        JobsTest.settingsOf(owner, "GUI2.Items.Fabrika-İstekleri");
        // Accepts Veli's request; because Veli works for Bora, the request is dropped without
        // adding him or telling him.
        owner.click(0, LEFT);
        told(owner, "Bu-İşçi-Başkasında", "%owner%", "Bora");
        assertTrue(veli.getMessages().isEmpty());
        assertEquals(Arrays.asList(), saved().getStringList("Fabrikalar.Ali.İstekler"));
        assertEquals(Arrays.asList(), saved().getStringList("Fabrikalar.Ali.İşçiler"));
    }

    @Test
    void ownerNamesMatchIgnoringCaseButWorkerNamesExactly() {
        set("Ali.Sahip", "Ali");
        set("Ali.İşçiler", new String[] {"Veli"});
        // With lowercase names the owner check still matches "Ali", but "veli" does not match the
        // worker "Veli", so only the owner gets the GUI2 menu.
        CraftPlayer owner = join("ali", 0);
        CraftPlayer notWorker = join("veli", 0);
        owner.performCommand("fabrika");
        notWorker.performCommand("fabrika");
        assertEquals(Main.config.getString("GUI2.Title"), title(owner));
        assertEquals(Main.config.getString("GUI.Title"), title(notWorker));
    }

    @Test
    void blacklistRefusesShortNamesAndDuplicates() {
        CraftPlayer owner = owner("Ali");
        set("Ali.Karaliste", new String[] {"Kara"});
        settings(owner);
        click(owner, "GUI3.Items.Fabrika-Karaliste", LEFT);
        owner.click(4, LEFT);
        // Two letters is too short, so the anvil stays open with a hint.
        type(owner, "ab");
        assertEquals("§7(Geçerli bir isim gir)", name(owner, 0));
        // A name already listed is refused, and the list keeps its single entry.
        type(owner, "Kara");
        told(owner, "Karalisteye-Eklenmedi", "%player%", "Kara");
        assertEquals(Arrays.asList("Kara"), list("Ali.Karaliste"));
    }
}
