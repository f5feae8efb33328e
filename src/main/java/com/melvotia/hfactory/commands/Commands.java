/*
 * Handles the fabrika command for players. With no arguments it opens one of three factory menus,
 * chosen from GetPlayerFactory's result. With yenile or reload, an operator reloads the three YAML
 * files into Main's static fields and reruns the setup steps Main performs at startup, then is
 * told how many milliseconds that took. Non-player senders get no response, and the method always
 * returns true, so Bukkit never prints the command's usage text.
 */
package com.melvotia.hfactory.commands;

import com.melvotia.hfactory.Main;
import com.melvotia.hfactory.factory.GetPlayerFactory;
import com.melvotia.hfactory.gui.SetupInventory;
import com.melvotia.hfactory.nms.SetupNMS;
import com.melvotia.hfactory.vaulthook.VaultHook;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    /**
     * getFactory returns an empty array for a player with no factory, which opens open1. Otherwise
     * the boolean at index 1 chooses open2 when true or open4 when false.
     */
    public static void openFactory(Player player){
        GetPlayerFactory getPlayerFactory = new GetPlayerFactory();
        boolean owner = false;
        Object[] objects = getPlayerFactory.getFactory(player.getName());
        if (objects.length == 0){
            SetupInventory.open1(player);
        }else{
            owner = (boolean)objects[1];
            if (owner){
                SetupInventory.open2(player);
            }else{
                SetupInventory.open4(player);
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender s, Command c, String l, String[] args) {

        if (c.getName().equalsIgnoreCase("fabrika")){
            if (s instanceof Player){
                Player player = (Player) s;
                if (args.length == 0){
                    openFactory(player);
                }else if (args.length == 1 && args[0].equalsIgnoreCase("yenile") || args[0].equalsIgnoreCase("reload")) {
                    if (s.isOp() || (s instanceof ConsoleCommandSender)){
                        long start = System.currentTimeMillis();

                        // Same loading steps as Main's first stage; Main.fabrikalar is replaced by
                        // a fresh read from disk, so edits held in memory but not saved are lost.
                        Main.getInstance().saveDefaultConfig();

                        Main.config = YamlConfiguration.loadConfiguration(new File(Main.getInstance().getDataFolder() + "/config.yml"));

                        File ml = new File(Main.getInstance().getDataFolder() + "/mesajlar.yml");
                        if (!ml.exists()) {
                            Main.getInstance().saveResource("mesajlar.yml", false);
                        }
                        Main.mesajlar = YamlConfiguration.loadConfiguration(ml);

                        File fa = new File(Main.getInstance().getDataFolder() + "/data/fabrikalar.yml");
                        Main.fabrikalar = YamlConfiguration.loadConfiguration(fa);

                        if (!fa.exists()) {
                            try {
                                Main.fabrikalar.save(fa);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // Setup reruns, but the command executor and event listener are not
                        // registered again here.
                        new SetupNMS().setup();
                        new SetupInventory().setupInventory();
                        new VaultHook().setupEconomy();
                        new VaultHook().setupPermissions();

                        long end = System.currentTimeMillis();
                        // Reports the time between the two clock readings, for example 12ms.
                        s.sendMessage("§aSistem §e" + (end-start) + "ms §aiçerisinde yenilendi");
                    }
                }
            }
        }

        return true;
    }
}
