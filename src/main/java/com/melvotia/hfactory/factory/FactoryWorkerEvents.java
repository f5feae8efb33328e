/*
 * Manages who belongs to each factory, kept in Main.fabrikalar under Fabrikalar.<owner>. A player
 * sends or withdraws a request from an item whose NBT owner tag names the factory. The owner then
 * accepts, denies or removes names in the İstekler and İşçiler lists. Karaliste blocks requests,
 * and Seviye selects the worker limit from config.yml. Each change is written back with set and
 * the whole file is saved to data/fabrikalar.yml, after which the owner-side methods redraw the
 * paged list through Factorys. Outcomes are reported with a sound and a GetMessages text with
 * %owner% filled in.
 */
package com.melvotia.hfactory.factory;

import com.melvotia.hfactory.Main;
import com.melvotia.hfactory.nms.SetupNMS;
import com.melvotia.hfactory.others.GetMessages;
import com.melvotia.hfactory.others.Sounds;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class FactoryWorkerEvents {

    /**
     * Only a player with no factory may ask. The checks run in order: the Karaliste list, then the
     * worker limit, then whether a request from this player is already pending.
     */
    public void sendInvite(Player player, ItemStack is, String prefix){
        GetPlayerFactory getPlayerFactory = new GetPlayerFactory();
        Object[] objects = getPlayerFactory.getFactory(player.getName());
        if (objects.length == 0){
            String owner = SetupNMS.iNbtEditor.getNbt(is, "owner");
            FileConfiguration fa = Main.fabrikalar;
            List<String> karaliste = fa.getStringList("Fabrikalar." + owner + ".Karaliste");
            if (!(karaliste.contains(player.getName()))){
                int iscisayin = 0;
                if (fa.get("Fabrikalar." + owner + ".İşçiler") != null) iscisayin = fa.getStringList("Fabrikalar." + owner + ".İşçiler").size();
                // The limit is the config value Ayarlar.İşçi-Sayısı.<Seviye>. With Seviye 2 and
                // İşçi-Sayısı.2 set to 3, a factory with 3 workers refuses and one with 2 accepts.
                // A missing Seviye reads as 0 and a missing limit as 0, which refuses everyone.
                if (iscisayin < Main.config.getInt("Ayarlar.İşçi-Sayısı." + fa.getInt("Fabrikalar." + owner + ".Seviye"))){

                    List<String> liste = fa.getStringList("Fabrikalar." + owner + ".İstekler");
                    if (!liste.contains(player.getName())){
                        Sounds.playSoundEntityOrbPickup(player);
                        player.sendMessage(prefix + " " + GetMessages.getMessage("İstek-Atıldı").replace("%owner%", owner));

                        // The changed list is written back with set before the whole file is
                        // saved.
                        liste.add(player.getName());
                        fa.set("Fabrikalar." + owner + ".İstekler", liste);
                        try {
                            fa.save(new File(Main.getInstance().getDataFolder() + "/data/fabrikalar.yml"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }else{
                        Sounds.playSoundVillgerNo(player);
                        player.sendMessage(prefix + " " + GetMessages.getMessage("Zaten-İstek-Atıldı").replace("%owner%", owner));
                    }
                }else{
                    Sounds.playSoundVillgerNo(player);
                    player.sendMessage(prefix + " " + GetMessages.getMessage("Kontenjan-Dolu").replace("%owner%", owner));
                }
            }else{
                Sounds.playSoundVillgerNo(player);
                player.sendMessage(prefix + " " + GetMessages.getMessage("Fabrikadan-Yasaklısın").replace("%owner%", owner));
            }
        }else{
            Sounds.playSoundVillgerNo(player);
            // objects[0] is the name put into %owner%, here the factory the player already belongs
            // to.
            player.sendMessage(prefix + " " + GetMessages.getMessage("Zaten-Çalışıyorsun").replace("%owner%", objects[0].toString()));
        }

    }

    /**
     * Removes the player's pending request from the factory named on the item, and saves only when
     * there was one to remove.
     */
    public void closeInvite(Player player, ItemStack is, String prefix){
        String owner = SetupNMS.iNbtEditor.getNbt(is, "owner");
        FileConfiguration fa = Main.fabrikalar;
        List<String> liste = fa.getStringList("Fabrikalar." + owner + ".İstekler");
        if (liste.contains(player.getName())){
            Sounds.playSoundEntityOrbPickup(player);
            player.sendMessage(prefix + " " + GetMessages.getMessage("İstek-Silindi").replace("%owner%", owner));

            liste.remove(player.getName());
            fa.set("Fabrikalar." + owner + ".İstekler", liste);
            try {
                fa.save(new File(Main.getInstance().getDataFolder() + "/data/fabrikalar.yml"));
            } catch (IOException e) {
                e.printStackTrace();
            }

        }else{
            Sounds.playSoundVillgerNo(player);
            player.sendMessage(prefix + " " + GetMessages.getMessage("Zaten-İstek-Atılmadı").replace("%owner%", owner));
        }
    }

    /**
     * Called for the owner: isci must be one of the owner's İşçiler, and after removal the worker
     * list is redrawn at the same page sayfa.
     */
    public void ban(Player player, String isci, int sayfa, String prefix){
        FileConfiguration fa = Main.fabrikalar;
        List<String> liste = fa.getStringList("Fabrikalar." + player.getName() + ".İşçiler");
        if (liste.contains(isci)){

            banPlayer(player.getName(), isci);

            new Factorys().getWorkers(player, sayfa);
        }else{
            player.sendMessage(prefix + " " + GetMessages.getMessage("Bu-Oyuncu-Yok"));
            Sounds.playSoundVillgerNo(player);
        }
    }

    /**
     * Removes isci from both the İstekler and İşçiler lists of this owner only, and leaves
     * Karaliste as it is; a name in neither list just rewrites the file unchanged.
     */
    public void banPlayer(String owner, String isci){
        File fa = new File(Main.getInstance().getDataFolder() + "/data/fabrikalar.yml");
        FileConfiguration fabrikalar = Main.fabrikalar;
        List<String> istekler = fabrikalar.getStringList("Fabrikalar." + owner + ".İstekler");
        istekler.remove(isci);
        fabrikalar.set("Fabrikalar." + owner + ".İstekler", istekler);

        List<String> isciler = fabrikalar.getStringList("Fabrikalar." + owner + ".İşçiler");
        isciler.remove(isci);
        fabrikalar.set("Fabrikalar." + owner + ".İşçiler", isciler);
        try {
            Main.fabrikalar.save(fa);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * isci is told only if online. The request is removed and the file saved even when isci was
     * not listed, then the request list is redrawn.
     */
    public void denyInvite(Player player, String isci, int sayfa, String prefix){
        FileConfiguration fa = Main.fabrikalar;
        String owner = player.getName();
        if (Bukkit.getPlayer(isci) != null) Bukkit.getPlayer(isci).sendMessage(prefix + " " + GetMessages.getMessage("İstek-Reddedildi").replace("%owner%", owner));
        Sounds.playSoundButtonClick(player);

        List<String> istekler = fa.getStringList("Fabrikalar." + owner + ".İstekler");
        istekler.remove(isci);
        fa.set("Fabrikalar." + owner + ".İstekler", istekler);
        try {
            fa.save(new File(Main.getInstance().getDataFolder() + "/data/fabrikalar.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        new Factorys().getInvetes(player, sayfa);

    }

    /**
     * Checks run in order: isci already belonging to a factory, then the worker limit. Only then
     * is isci added, every pending request from isci cleared across all factories, and the file
     * saved once.
     */
    public void acceptInvite(Player player, String isci, int sayfa, String prefix){
        FileConfiguration fa = Main.fabrikalar;
        String owner = player.getName();

        GetPlayerFactory getPlayerFactory = new GetPlayerFactory();
        Object[] objects = getPlayerFactory.getFactory(isci);
        if (objects.length > 0){

            // isci already belongs to the factory named in objects[0], so this request is dropped
            // and saved rather than left pending.
            Sounds.playSoundVillgerNo(player);
            player.sendMessage(prefix + " " + GetMessages.getMessage("Bu-İşçi-Başkasında").replace("%owner%", objects[0].toString()));

            List<String> liste = fa.getStringList("Fabrikalar." + owner + ".İstekler");
            if (liste.contains(isci)){
                liste.remove(isci);
                fa.set("Fabrikalar." + owner + ".İstekler", liste);
            }
            try {
                fa.save(new File(Main.getInstance().getDataFolder() + "/data/fabrikalar.yml"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            new Factorys().getInvetes(player, sayfa);
            return;
        }
        // The worker limit is checked again, as requests sent while there was room may outnumber
        // it. The request stays pending.
        if (new Factorys().getWorkerSize(owner) >= Main.config.getInt("Ayarlar.İşçi-Sayısı." + fa.getInt("Fabrikalar." + owner + ".Seviye"))){
            Sounds.playSoundVillgerNo(player);
            player.sendMessage(prefix + " " + GetMessages.getMessage("Kontenjan-Dolu").replace("%owner%", owner));
            new Factorys().getInvetes(player, sayfa);
            return;
        }

        Sounds.playSoundButtonClick(player);

        // The worker list change and the request cleanup below are written together by the single
        // save at the end.
        List<String> isciler = fa.getStringList("Fabrikalar." + owner + ".İşçiler");
        isciler.add(isci);
        fa.set("Fabrikalar." + owner + ".İşçiler", isciler);
        if (Bukkit.getPlayer(isci) != null) Bukkit.getPlayer(isci).sendMessage(prefix + " " + GetMessages.getMessage("Fabrikaya-Girdin").replace("%owner%", owner));

        // Drop the worker's pending requests from every factory
        for (String factory : fa.getConfigurationSection("Fabrikalar").getKeys(false)){
            List<String> liste = fa.getStringList("Fabrikalar." + factory + ".İstekler");
            if (liste.contains(isci)){
                liste.remove(isci);
                fa.set("Fabrikalar." + factory + ".İstekler", liste);
            }
        }

        try {
            fa.save(new File(Main.getInstance().getDataFolder() + "/data/fabrikalar.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Redrawing at sayfa keeps the owner on the same page of the request list.
        new Factorys().getInvetes(player, sayfa);
    }

}
