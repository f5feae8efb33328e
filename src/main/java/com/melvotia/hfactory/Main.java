/*
 * Starts the plugin in two delayed stages on the server scheduler. The first stage runs startDelay
 * ticks after enabling: it checks the license and disables the plugin if none is found. Otherwise
 * it loads config.yml, mesajlar.yml and data/fabrikalar.yml into static fields that other classes
 * read and write. One tick later the second stage sets up NMS, the inventories, the Vault economy
 * and permissions, the fabrika command and the listener. It then starts a repeating task that runs
 * the nightly reset and the daily charge. Until the first stage has run, those shared fields are
 * null.
 */
package com.melvotia.hfactory;

import com.melvotia.hfactory.commands.Commands;
import com.melvotia.hfactory.gui.SetupInventory;
import com.melvotia.hfactory.gui.WorkMenu;
import com.melvotia.hfactory.nms.SetupNMS;
import com.melvotia.hfactory.others.GetClassName;
import com.melvotia.hfactory.vaulthook.GetBalance;
import com.melvotia.hfactory.vaulthook.VaultHook;
import com.melvotia.invapi.InventoryAPI;
import com.melvotia.invapi.inventory.invs.HInventory;
import com.melvotia.licenseapi.License;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {

    /**
     * Filled from GetClassName in the first stage, so it is null until then.
     */
    public static String ver;

    /**
     * Set as the first step of onEnable and returned by getInstance; the scheduled tasks also use
     * it as their owning plugin and as the listener.
     */
    private static Main instance;

    /**
     * The reload command in Commands replaces these with fresh objects, so a reference kept from
     * before a reload points at the discarded one.
     */
    public static FileConfiguration config;
    public static FileConfiguration mesajlar;
    public static FileConfiguration fabrikalar;

    /**
     * Ticks between enabling and the first stage; at the usual 20 ticks a second, 2L is a tenth of
     * a second.
     */
    private static long startDelay = 2L;

    public void onEnable() {
        instance = this;

        // Nothing below runs inside onEnable itself: the license check and all loading happen
        // startDelay ticks later, and the rest one tick after that.
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!(License.has("hFactory"))) {
                    Bukkit.getLogger().info("--------------------------------------");
                    Bukkit.getLogger().info("                                      ");
                    Bukkit.getLogger().info("           hFactory Pasif !           ");
                    Bukkit.getLogger().info("    Lisans bulunamadı. Plugin pasif   ");
                    Bukkit.getLogger().info("                                      ");
                    Bukkit.getLogger().info("--------------------------------------");
                    // Disabling and returning here means neither the files nor the second stage
                    // are ever set up.
                    Bukkit.getPluginManager().disablePlugin(instance);
                    return;
                }else{
                    Bukkit.getLogger().info("--------------------------------------");
                    Bukkit.getLogger().info("                                      ");
                    Bukkit.getLogger().info("           hFactory Aktif !           ");
                    Bukkit.getLogger().info("     Lisans bulundu. Plugin aktif     ");
                    Bukkit.getLogger().info("                                      ");
                    Bukkit.getLogger().info("--------------------------------------");
                }

                InventoryAPI.setup(instance);

                // Writes the bundled config.yml only when the file is missing, and the next line
                // reads that file directly instead of using getConfig().
                saveDefaultConfig();

                config = YamlConfiguration.loadConfiguration(new File(getDataFolder() + "/config.yml"));

                File ml = new File(getDataFolder() + "/mesajlar.yml");
                if (!ml.exists()) {
                    saveResource("mesajlar.yml", false);
                }
                mesajlar = YamlConfiguration.loadConfiguration(ml);

                File fa = new File(getDataFolder() + "/data/fabrikalar.yml");
                // A missing fabrikalar.yml loads as an empty configuration, and the save below
                // then creates the data folder and an empty file on the first start.
                fabrikalar = YamlConfiguration.loadConfiguration(fa);

                ver = new GetClassName().getClassName();
                if (!fa.exists()) {
                    try {
                        fabrikalar.save(fa);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Runs one tick after the first stage, so the files above are loaded before the
                // setup classes run.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        new SetupNMS().setup();
                        new SetupInventory().setupInventory();
                        new VaultHook().setupEconomy();
                        new VaultHook().setupPermissions();
                        getCommand("fabrika").setExecutor(new Commands());
                        Bukkit.getServer().getPluginManager().registerEvents(instance, instance);

                        // Formats the server's local time as 24-hour hours and minutes, such as
                        // 23:58.
                        final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                        // A one-element array, because the anonymous task below can only capture
                        // an effectively final local, yet it must change the flag.
                        final boolean[] chargedToday = {false};
                        // Runs every 400 ticks, about 20 seconds, so each minute is seen about
                        // three times. At 23:58:05 the first pass charges and sets chargedToday,
                        // the passes at 23:58:25 and 23:58:45 skip, and the first pass in 23:59
                        // clears the flag.
                        new BukkitRunnable() {
                            @Override
                            public void run() {
                                Date date = new Date();
                                String deger = formatter.format(date);
                                if (deger.equalsIgnoreCase("23:58") && !(chargedToday[0])) {
                                    chargedToday[0] = true;
                                    // The day's work time starts again for every worker, whoever
                                    // is online.
                                    WorkMenu.ownername.clear();
                                    WorkMenu.workTime.clear();
                                    WorkMenu.sure.clear();
                                    for (Player player : Bukkit.getOnlinePlayers()) {
                                        if (WorkMenu.workInventory.get(player.getName()) != null) {
                                            HInventory hInventory = WorkMenu.workInventory.get(player.getName());
                                            hInventory.setCloseable(true);
                                            hInventory.close(player);
                                            WorkMenu.workInventory.remove(player.getName());
                                            player.closeInventory();
                                        }
                                    }

                                    // Daily charge. Each owner key under Fabrikalar pays para if
                                    // the balance covers it, or else its whole entry is removed.
                                    // With para 100, a balance of 100 pays, but 99.5 loses the
                                    // factory. A missing setting reads as 0.0, and with no
                                    // factory yet nobody is charged.
                                    double para = config.getDouble("Ayarlar.Günlük-Vergi");
                                    if (fabrikalar.getConfigurationSection("Fabrikalar") != null)
                                    for (String owners : fabrikalar.getConfigurationSection("Fabrikalar").getKeys(false)) {
                                        if (GetBalance.getBalance(owners) >= para) {
                                            VaultHook.getEconomy().withdrawPlayer(owners, para);
                                        } else {
                                            fabrikalar.set("Fabrikalar." + owners, null);
                                        }
                                    }
                                    try {
                                        // One save after the loop writes all removed entries at
                                        // once; a failed write is only printed, and the removals
                                        // stay in memory.
                                        fabrikalar.save(fa);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }else if (deger.equalsIgnoreCase("23:59") && chargedToday[0]) chargedToday[0] = false;

                            }
                        }.runTaskTimer(instance,0,400);
                    }
                }.runTaskLater(instance, 1);
            }
        }.runTaskLater(this, startDelay);
    }

    /**
     * Null before onEnable has run.
     */
    public static Main getInstance() {
        return instance;
    }
}
