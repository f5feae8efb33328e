/*
 * Shared setup for the plugin tests. Each test gets a new server in a temporary folder, a clock
 * set through the default time zone, and emptied WorkMenu maps. Config, messages and factory data
 * are freshly loaded. The helpers act as a player (join, owner, settings, click, type) and read
 * results back from the open inventory, chat, Vault balances and the saved file.
 */
package com.melvotia.hfactory;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.melvotia.hfactory.gui.WorkMenu;
import com.melvotia.hfactory.others.GetClassName;
import com.melvotia.hfactory.vaulthook.VaultHook;
import com.melvotia.invapi.InventoryAPI;

import java.io.File;
import java.lang.reflect.Constructor;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import net.milkbowl.vault.Vault;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts hFactory on the stand-in server behind the licence check: the check's task is cancelled
 * before it runs, the test does what that task does after the check, then runs Main's own inner
 * startup task.
 */
abstract class PluginTest {

    @TempDir
    File dir;
    CraftServer server;
    Main main;
    /**
     * Kept so restoreZone can put the JVM default back after each test.
     */
    private TimeZone zone;

    /** The time of day the plugin's clock reads during the test. */
    String clock() {
        return "12:00";
    }

    @BeforeEach
    void start() throws Exception {
        zone = TimeZone.getDefault();
        // The offset is the target time of day minus the milliseconds since UTC midnight. For
        // example, at 10:00:00 UTC a clock of 23:58 gives 86285000 - 36000000 = 50285000 ms, so
        // local time reads 23:58:05.
        long target = LocalTime.parse(clock()).toSecondOfDay() * 1000L + 5000;
        TimeZone.setDefault(new SimpleTimeZone((int) (target - System.currentTimeMillis() % 86400000L), "test"));
        // These maps are static and would otherwise carry state over from the previous test.
        WorkMenu.ownername.clear();
        WorkMenu.workTime.clear();
        WorkMenu.sure.clear();
        WorkMenu.workInventory.clear();
        server = new CraftServer(new File(dir, "plugins"));
        Vault.install();
        main = (Main) server.getPluginManager().loadPlugin(getClass().getClassLoader().getResource("plugin.yml"));
        server.getPluginManager().enablePlugin(main);
        // Nothing has ticked yet, so none of the tasks scheduled while enabling has run.
        server.getScheduler().cancelTasks(main);
        InventoryAPI.setup(main);
        main.saveDefaultConfig();
        // Kept in Main's static fields, which both the plugin and the helpers read.
        Main.config = YamlConfiguration.loadConfiguration(data("config.yml"));
        main.saveResource("mesajlar.yml", false);
        Main.mesajlar = YamlConfiguration.loadConfiguration(data("mesajlar.yml"));
        Main.fabrikalar = YamlConfiguration.loadConfiguration(data("data/fabrikalar.yml"));
        Main.ver = new GetClassName().getClassName();
        // Saves once so the factory file exists on disk before the startup task is given it.
        Main.fabrikalar.save(data("data/fabrikalar.yml"));
        // The startup class is built from a check instance, itself built with the plugin, plus the
        // factory file. It takes the first declared constructor of the startup class.
        Constructor<?> check = Class.forName("com.melvotia.hfactory.Main$1").getDeclaredConstructor(Main.class);
        Constructor<?> startup = Class.forName("com.melvotia.hfactory.Main$1$1").getDeclaredConstructors()[0];
        check.setAccessible(true);
        startup.setAccessible(true);
        ((Runnable) startup.newInstance(check.newInstance(main), data("data/fabrikalar.yml"))).run();
    }

    @AfterEach
    void restoreZone() {
        TimeZone.setDefault(zone);
    }

    File data(String name) {
        return new File(main.getDataFolder(), name);
    }

    YamlConfiguration saved() {
        return YamlConfiguration.loadConfiguration(data("data/fabrikalar.yml"));
    }

    /**
     * Deposits before adding the player, so a second call for the same name adds to the same
     * account.
     */
    CraftPlayer join(String name, double money) {
        VaultHook.getEconomy().depositPlayer(name, money);
        return server.addPlayer(name, false);
    }

    /** A player who founds a factory through the menu with just enough money. */
    CraftPlayer owner(String name) {
        CraftPlayer player = join(name, price(1));
        player.performCommand("fabrika");
        click(player, "GUI.Items.Fabrika-Kur", ClickType.LEFT);
        return player;
    }

    /** Opens the owner's settings menu (GUI3). */
    static void settings(CraftPlayer owner) {
        owner.performCommand("fabrika");
        click(owner, "GUI2.Items.Fabrika-Ayarları", ClickType.LEFT);
    }

    /**
     * Level 1 is the founding price, and higher levels are upgrade prices.
     */
    static double price(int level) {
        return Main.config.getDouble("Ayarlar.Fabrika-Geliştirme." + level);
    }

    static double balance(String name) {
        return VaultHook.getEconomy().getBalance(name);
    }

    /**
     * String arrays are stored as lists so getStringList reads them back. This changes memory
     * only, not the file.
     */
    static void set(String path, Object value) {
        Main.fabrikalar.set("Fabrikalar." + path, value instanceof String[] ? Arrays.asList((String[]) value) : value);
    }

    static List<String> list(String path) {
        return Main.fabrikalar.getStringList("Fabrikalar." + path);
    }

    /**
     * Slots come from config, so tests follow the shipped menu layout.
     */
    static void click(CraftPlayer player, String item, ClickType click) {
        player.click(Main.config.getInt(item + ".Slot"), click);
    }

    static String title(CraftPlayer player) {
        return player.getOpenInventory() == null ? null : player.getOpenInventory().getTitle();
    }

    static ItemStack item(CraftPlayer player, int slot) {
        return player.getOpenInventory().getTopInventory().getItem(slot);
    }

    static String name(CraftPlayer player, int slot) {
        return item(player, slot).getItemMeta().getDisplayName();
    }

    static String lore(CraftPlayer player, int slot) {
        // Lore lines joined by newlines, so a test can search them with contains.
        return String.join("\n", item(player, slot).getItemMeta().getLore());
    }

    /** Types the text into the open anvil and clicks its output. */
    static void type(CraftPlayer player, String text) {
        Inventory anvil = player.getOpenInventory().getTopInventory();
        // The output copies slot 0's item, renamed, into slot 2. Clicking it is what submits the
        // text.
        ItemStack output = anvil.getItem(0).clone();
        ItemMeta meta = output.getItemMeta();
        meta.setDisplayName(text);
        output.setItemMeta(meta);
        anvil.setItem(2, output);
        player.click(2, ClickType.LEFT);
    }

    /** The player's last message is the prefixed mesajlar.yml text, with the placeholder filled. */
    static void told(CraftPlayer player, String key, String... placeholder) {
        String text = Main.mesajlar.getString("Prefix") + " " + Main.mesajlar.getString(key);
        if (placeholder.length > 0) {
            // Only the first placeholder pair is applied.
            text = text.replace(placeholder[0], placeholder[1]);
        }
        List<String> messages = player.getMessages();
        // Only the last message is compared, after & codes are translated.
        assertEquals(ChatColor.translateAlternateColorCodes('&', text), messages.get(messages.size() - 1));
    }
}
