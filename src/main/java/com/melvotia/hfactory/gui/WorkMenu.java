/*
 * Runs a timed work session for a worker in a factory and pays for it. The constructor looks up
 * the factory owner, sets the session length from the owner's daily hours, opens the progress menu
 * and starts a once-per-second task. That task advances the worker's elapsed seconds until the
 * length is reached, the worker goes offline or the menu is gone, then pays worker and owner for
 * the seconds counted. open builds the menu, registers it in workInventory and runs its own
 * refresh task; closing removes that entry, which ends the payment task. The static maps are keyed
 * by worker name and persist between sessions, so elapsed time carries over after a break.
 */
package com.melvotia.hfactory.gui;

import com.melvotia.hfactory.Main;
import com.melvotia.hfactory.commands.Commands;
import com.melvotia.hfactory.factory.GetPlayerFactory;
import com.melvotia.hfactory.item.CreateItem;
import com.melvotia.hfactory.nms.SetupNMS;
import com.melvotia.hfactory.others.FormattedTime;
import com.melvotia.hfactory.others.ProgressBar;
import com.melvotia.hfactory.others.Sounds;
import com.melvotia.hfactory.vaulthook.VaultHook;
import com.melvotia.invapi.InventoryAPI;
import com.melvotia.invapi.inventory.invs.HInventory;
import com.melvotia.invapi.inventory.item.ClickableItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class WorkMenu {

    /**
     * Per-worker state keyed by name: the factory owner, elapsed seconds, session length in
     * seconds and the open work menu. An entry in the menu map means a session is running.
     */
    public static final HashMap<String, String> ownername = new HashMap<>();
    public static final HashMap<String, Double> workTime = new HashMap<>();
    public static final HashMap<String, Double> sure = new HashMap<>();
    public static final HashMap<String, HInventory> workInventory = new HashMap<>();

    public WorkMenu(String player) {
        // Element 0 of the factory lookup is taken as the owner's name and used in the Fabrikalar
        // config path.
        ownername.put(player, new GetPlayerFactory().getFactory(player)[0].toString()); // İşçinin çalıştığı fabrikanın sahibi
        // Günlük-Süre is in hours and is converted to seconds, so a value of 2 gives 7200.
        sure.put(player, Main.fabrikalar.getDouble("Fabrikalar." + getOwnerName(player) + ".Günlük-Süre")*3600); // Süre

        // putIfAbsent keeps the elapsed time from an earlier paused session, so work resumes where
        // it stopped.
        workTime.putIfAbsent(player, 1.0); // işçi için süre

        double paraWorker = Main.fabrikalar.getDouble("Fabrikalar." + getOwnerName(player) + ".Saatlik-Para"); // İşçinin kazancı
        double paraFactory = Main.config.getDouble("Ayarlar.Saatlik-Fabrika-Kazancı"); // Sahibinin kazancı
        Player player1 = Bukkit.getPlayer(player);
        open(player1);

        // ticks is a one-element array so the anonymous task can increment it. It counts only this
        // session's seconds, so each session pays just for its own time.
        int[] ticks = {0};
        new BukkitRunnable() {
            public void run() {
            // The first run comes one second after start, and each run adds one second. Starting
            // from 1.0, a 7200-second session ends after 7199 runs, when elapsed equals the
            // length.
            if (!(getSure(player) == getWorkTime(player)) && player1.isOnline() && workInventory.get(player) != null) {
                ticks[0]++;
                SetupNMS.iSetInventoryName.setInventoryTitle(player1,"§8§l(" + new ProgressBar(getSure(player),getWorkTime(player)).get() + "§8§l)");
                workTime.put(player,getWorkTime(player)+1);
            } else {
                // The configured amounts are hourly, paid pro rata for the seconds worked. For
                // example, paraWorker 100 and 3600 ticks give 100, whatever sure is.
                double workerMoney = ticks[0] * paraWorker / 3600;
                double factoryMoney = ticks[0] * paraFactory / 3600;
                // Missing economy accounts are created first so that both deposits have an account
                // to go to.
                if (!VaultHook.getEconomy().hasAccount(player)) {
                    VaultHook.getEconomy().createPlayerAccount(player);
                }
                if (!VaultHook.getEconomy().hasAccount(getOwnerName(player))) {
                    VaultHook.getEconomy().createPlayerAccount(getOwnerName(player));
                }
                VaultHook.getEconomy().depositPlayer(player,workerMoney);
                VaultHook.getEconomy().depositPlayer(getOwnerName(player),factoryMoney);
                if (workInventory.get(player) != null) {
                    workInventory.get(player).close(player1);
                }
                // The factory menu is reopened only when the session has finished, not after a
                // break or a logout.
                if (player1.isOnline() && getWorkTime(player) == getSure(player)) {
                    Commands.openFactory(player1);
                }
                workInventory.remove(player);
                cancel();
            }
            }
        }.runTaskTimer(Main.getInstance(),20L,20L);

    }

    /**
     * The getters insert defaults for unknown names: an empty owner, 1.0 elapsed seconds and a
     * 1000-second length.
     */
    private String getOwnerName(String playername) {
        ownername.putIfAbsent(playername,"");
        return ownername.get(playername);
    }

    private double getWorkTime(String playername) {
        workTime.putIfAbsent(playername,1.0);
        return workTime.get(playername);
    }

    private double getSure(String playername) {
        sure.putIfAbsent(playername,1000.0);
        return sure.get(playername);
    }

    public void open(Player player) {
        String playername = player.getName();
        HInventory workMenu = InventoryAPI.getInventoryManager()
                .setCloseable(false)
                .setInventoryType(InventoryType.CHEST)
                .setId("workmenu")
                .setTitle("§8§l(§c§l||||||||||||||||||||||||||||||||||||||||||||||||||§8§l)")
                .setSize(4)
                .create();

        // Registering the menu here keeps the constructor's payment task running.
        workInventory.put(playername,workMenu);

        ItemStack green = new CreateItem().createItem(Material.valueOf("STAINED_GLASS_PANE"), " ",(short) 5, new ArrayList<>(),1,false,"{}");
        ItemStack red = new CreateItem().createItem(Material.valueOf("STAINED_GLASS_PANE"), " ",(short) 14, new ArrayList<>(),1,false,"{}");

        ItemStack close = new CreateItem().createItem(Material.ARROW,"§cAra ver",(short) 0,Arrays.asList("","§fTıklayarak çalışmaya ara","§fverebilirsin. Ve daha","§fsonra tekrar kaldığın","§fyerden çalışabilirsin."),1,false,"{}");

        String[] time = {FormattedTime.get(getSure(playername) - getWorkTime(playername))};
        ItemStack[] workControlItem = {new CreateItem().createItem(Material.valueOf("EMPTY_MAP"),"§bÇalışma Durumu",(short) 0, Arrays.asList("","§8▸ §7Çalışmanızın bitmesin tam","§7tamına §e" + time[0] + " §7kaldı!","","§8§l(" + new ProgressBar(getSure(playername),getWorkTime(playername)).get() + "§8§l)","","§aAra vermek için yandaki","§asembole tıklayabilirsin!"),1,false,"{}")};

        // With length 3600 and 1800 elapsed, 9 * 1800 / 3600 = 4.5 rounds up to 5. Panes with i +
        // 1 < 5 turn green, which are slots 0 to 3.
        int[] numgreen = {(int) Math.ceil((9 * getWorkTime(playername)) / getSure(playername))};
        for (int i = 0; i < 9; i++) {
            if (i+1 < numgreen[0]) {
                workMenu.setItem(i,ClickableItem.empty(green));
            } else {
                workMenu.setItem(i,ClickableItem.empty(red));
            }
        }

        workMenu.setItem(23, ClickableItem.empty(workControlItem[0]));
        // Closing through this arrow pauses the session: whenClosed below removes the menu, and
        // the elapsed time is kept for the next session.
        workMenu.setItem(21, ClickableItem.of(close, event -> {
            workMenu.close(player);
        }));

        // Refreshes the remaining time, status item and panes every second from the start, and
        // stops once the menu entry is gone.
        BukkitTask bukkitTask = new BukkitRunnable() {
            @Override
            public void run() {
                if (workInventory.get(playername) == null) {
                    cancel();
                    return;
                }
                time[0] = FormattedTime.get(getSure(playername) - getWorkTime(playername));
                workControlItem[0] = new CreateItem().createItem(Material.valueOf("EMPTY_MAP"),"§bÇalışma Durumu",(short) 0, Arrays.asList("","§8▸ §7Çalışmanızın bitmesine tam","§7tamına §e" + time[0] + " §7kaldı!","","§8§l(" + new ProgressBar(getSure(playername),getWorkTime(playername)).get() + "§8§l)","","§aAra vermek için yandaki","§asembole tıklayabilirsin!"),1,false,"{}");

                workMenu.setItem(23, ClickableItem.empty(workControlItem[0]));

                numgreen[0] = (int) Math.ceil((9 * getWorkTime(playername)) / getSure(playername));
                for (int i = 0; i < 9; i++) {
                    if (i+1 < numgreen[0]) {
                        workMenu.setItem(i,ClickableItem.empty(green));
                    } else {
                        workMenu.setItem(i,ClickableItem.empty(red));
                    }
                }
            }
        }.runTaskTimer(Main.getInstance(), 0, 20);

        workMenu.open(player);

        // On close, the refresh task is cancelled and the entry removed. On its next run the
        // constructor's task finds no menu and pays out.
        workMenu.whenClosed(inventoryCloseEvent -> {
            Sounds.playSoundButtonClick(player);
            bukkitTask.cancel();
            workInventory.remove(player.getName());
        });

    }
}
