/*
 * Builds a paged chest menu for one player. The constructor stores the page number, row count,
 * target slot list, full item list and menu id in static maps keyed by player name, then creates
 * an inventory and fills it through open. open copies one page of items into the listed slots and
 * attaches click handlers whose action is chosen by the menu id suffix: invites, bans, incoming
 * requests or blacklist. It then adds previous, next and back buttons on the bottom row. Page
 * buttons build a fresh instance for the adjacent page, so each page change rewrites that player's
 * map entries, and any earlier menu's handlers read the replaced values.
 */
package com.melvotia.hfactory.gui;

import com.melvotia.hfactory.Main;
import com.melvotia.hfactory.commands.Commands;
import com.melvotia.hfactory.factory.FactoryWorkerEvents;
import com.melvotia.hfactory.factory.Factorys;
import com.melvotia.hfactory.item.CreateItem;
import com.melvotia.hfactory.nms.SetupNMS;
import com.melvotia.hfactory.others.GetMessages;
import com.melvotia.hfactory.others.Sounds;
import com.melvotia.invapi.InventoryAPI;
import com.melvotia.invapi.inventory.invs.HInventory;
import com.melvotia.invapi.inventory.item.ClickableItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.wesjd.anvilgui.AnvilGUI;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

public class PageFunction {

    /**
     * Shared arrow items, built once when the class loads, that open places at the left and right
     * ends of the bottom row.
     */
    final static ItemStack oncekisayfa = new CreateItem().createItem(Material.ARROW,"§6Önceki sayfa",(short) 0, Arrays.asList(" ","§fTıkla ve önceki","§fsayfaya dön."),1,false,"{}"); // Yan itemler.
    final static ItemStack sonrakisayfa = new CreateItem().createItem(Material.ARROW,"§6Sonraki sayfa",(short) 0, Arrays.asList(" ","§fTıkla ve sonraki","§fsayfaya git."),1,false,"{}"); // Yan itemler.

    /**
     * Per-player state keyed by player name and overwritten by each constructor call: the
     * zero-based page index, number of rows, the slots a page fills, the full item list and the
     * menu id suffix. Click handlers read these at click time, so they see the latest values
     * stored for that player.
     */
    private final static HashMap<String, Integer> sayfa = new HashMap<>();
    private final static HashMap<String, Integer> genislik = new HashMap<>();
    private final static HashMap<String, String> id = new HashMap<>();
    private final static HashMap<String, List<Integer>> slots = new HashMap<>();
    private final static HashMap<String, List<ItemStack>> item = new HashMap<>();

    public PageFunction(Player player, int sayfa, int genislik, List<Integer> slots, List<ItemStack> item, String title, String id) {
        PageFunction.sayfa.put(player.getName(),sayfa);
        PageFunction.genislik.put(player.getName(),genislik);
        PageFunction.slots.put(player.getName(),slots);
        PageFunction.item.put(player.getName(),item);
        PageFunction.id.put(player.getName(),id);

        // The inventory id embeds the player name and suffix, and open compares against it to
        // choose click behaviour. setSize takes the row count, which open also uses to locate the
        // bottom-row buttons.
        HInventory hInventory =  InventoryAPI.getInventoryManager().setId("sayfainv_" + player.getName() + "_" + id).setSize(genislik).setTitle(title).setCloseable(true).create();
        open(player,hInventory);
    }

    /**
     * These getters unbox the stored Integer, so calling them for a player with no stored entry
     * throws a NullPointerException instead of returning zero.
     */
    private int getSayfa(String playername) {
        return sayfa.get(playername);
    }

    private int getGenislik(String playername) {
        return genislik.get(playername);
    }

    private String getId(String playername) {
        return id.get(playername);
    }

    private List<Integer> getSlots(String playername) {
        return slots.get(playername);
    }

    private List<ItemStack> getItem(String playername) {
        return item.get(playername);
    }

    public void open(Player player, HInventory hInventory) {
        int slotIndex = 0;
        String prefix = GetMessages.getMessage("Prefix");
        String id = hInventory.getId();
        String playername = player.getName();
        // i is the 1-based position of the item in the full list and slotIndex the position in the
        // slot list. With 7 slots on page 1, i runs from 8 to 14, placing items 7 to 13
        // (zero-based) into slot-list entries 0 to 6. The loop stops at the first i past the end
        // of the item list, so the last page may be only partly filled.
        for (int i = getSayfa(playername) * getSlots(playername).size() + 1; i <= (getSayfa(playername) + 1) * getSlots(playername).size(); i++) {
            slotIndex++;
            if (getItem(playername).size() < i) {
                break;
            } else {
                hInventory.setItem(getSlots(playername).get(slotIndex-1),ClickableItem.of(getItem(playername).get(i - 1), event -> {
                    // Suffix 1 sends an invite on left click and withdraws it on right click,
                    // using the clicked item.
                    if (id.equalsIgnoreCase("sayfainv_" + player.getName() + "_1")) { // davet edilen yer
                        if (event.getClick().equals(ClickType.LEFT)) {
                            new FactoryWorkerEvents().sendInvite(player,event.getCurrentItem(),prefix);
                        }else if (event.getClick().equals(ClickType.RIGHT)) {
                            new FactoryWorkerEvents().closeInvite(player,event.getCurrentItem(),prefix);
                        }
                    } else if (id.equalsIgnoreCase("sayfainv_" + player.getName() + "_2")) {
                        if (event.getClick().equals(ClickType.RIGHT)) {
                            // The target player's name is read from the item's isci NBT tag, and
                            // the current page is passed on so the callee can reopen the same
                            // page.
                            String bannedPlayer = SetupNMS.iNbtEditor.getNbt(event.getCurrentItem(),"isci");
                            new FactoryWorkerEvents().ban(player,bannedPlayer,getSayfa(playername),prefix);
                            Sounds.playSoundEntityOrbPickup(player);
                        }
                    }else if (id.equalsIgnoreCase("sayfainv_" + player.getName() + "_3")) {
                        // For incoming requests, left click accepts and right click denies the
                        // player named in the isci tag.
                        String isciPlayer = SetupNMS.iNbtEditor.getNbt(event.getCurrentItem(),"isci");
                        if (event.getClick().equals(ClickType.LEFT)) {
                            new FactoryWorkerEvents().acceptInvite(player,isciPlayer,getSayfa(playername),prefix);
                        }else if (event.getClick().equals(ClickType.RIGHT)) {
                            new FactoryWorkerEvents().denyInvite(player,isciPlayer,getSayfa(playername),prefix);
                        }
                    }else if (id.equalsIgnoreCase("sayfainv_" + player.getName() + "_4")) { // Karaliste
                        if (event.getClick().equals(ClickType.RIGHT)) {
                            Sounds.playSoundEntityOrbPickup(player);
                            FileConfiguration fabrikalar = Main.fabrikalar;
                            // Removal edits the owner's Karaliste list and writes the whole
                            // configuration to data/fabrikalar.yml. It then reopens the blacklist
                            // at the stored page so the removed entry disappears. A failed save
                            // only prints the stack trace, so the in-memory change stays in place.
                            List<String> list = fabrikalar.getStringList("Fabrikalar." + player.getName() + ".Karaliste");
                            list.remove(SetupNMS.iNbtEditor.getNbt(event.getCurrentItem(),"isci"));
                            fabrikalar.set("Fabrikalar." +player.getName() +".Karaliste",list);
                            try {
                                fabrikalar.save(new File(Main.getInstance().getDataFolder() + "/data/fabrikalar.yml"));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            new Factorys().openBlackList(player, getSayfa(playername));
                        }
                    }
                }));
            }
        }

        // Only the blacklist menu gets an add button in slot 4 of the top row and glass panes in
        // the other eight slots. Any page item the loop placed in slots 0 to 8 is replaced.
        if (id.equalsIgnoreCase("sayfainv_" + player.getName() + "_4")) { // Karaliste için blok
            String nbt = "{SkullOwner:{Id:\"a18f6c08-2311-4f8c-a69c-2563148a74f3\",Properties:{textures:[{Value:\"eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYjA1NmJjMTI0NGZjZmY5OTM0NGYxMmFiYTQyYWMyM2ZlZTZlZjZlMzM1MWQyN2QyNzNjMTU3MjUzMWYifX19\"}]}}}";
            ItemStack blacklistItem = new CreateItem().createItem(Material.valueOf("SKULL_ITEM"),"§aKişi Ekle",(short) 3, Arrays.asList("","§7Karalisteye bir kişi eklemek","§7için buraya tıkla.","","§4NOT: §fKaralisteye eklenen kişi siz","§fonu silene kadar fabrikanıza giremez","§fve otomatik olarak fabrikadan","§fban yer !"),1,false,nbt);

            hInventory.setItem(4,ClickableItem.of(blacklistItem,event -> {
                Sounds.playSoundButtonClick(player);
                // The completion is the entered name. It needs three or more characters; otherwise
                // the anvil stays open with a hint in place of the text.
                new AnvilGUI.Builder().onComplete((anvilPlayer, completion) -> {
                    if (completion.length() > 2) {
                        FileConfiguration fabrikalar = Main.fabrikalar;
                        String own = player.getName();
                        List<String> blackList = fabrikalar.getStringList("Fabrikalar." + own + ".Karaliste");

                        // A name already on the list is rejected with a message and the blacklist
                        // is reopened unchanged. A new name is appended, passed to banPlayer for
                        // this owner, saved to data/fabrikalar.yml, and then the list is reopened.
                        if (blackList.contains(completion)) {
                            Sounds.playSoundVillgerNo(player);
                            player.sendMessage(prefix + " " + GetMessages.getMessage("Karalisteye-Eklenmedi").replace("%player%",completion));
                            new Factorys().openBlackList(player, getSayfa(playername));
                            return AnvilGUI.Response.close();
                        } else {
                            blackList.add(completion);
                            fabrikalar.set("Fabrikalar." + own + ".Karaliste", blackList);
                            Sounds.playSoundEntityOrbPickup(player);
                            player.sendMessage(prefix + " " + GetMessages.getMessage("Karalisteye-Eklendi").replace("%player%",completion));
                            new FactoryWorkerEvents().banPlayer(player.getName(),completion);
                            try {
                                fabrikalar.save(new File(Main.getInstance().getDataFolder() + "/data/fabrikalar.yml"));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            new Factorys().openBlackList(player, getSayfa(playername));
                            return AnvilGUI.Response.close();
                        }
                    } else {
                        return AnvilGUI.Response.text("§7(Geçerli bir isim gir)");
                    }
                })
                        .text("(Banlanacak kişi)")
                        .item(new ItemStack(Material.valueOf("SKULL_ITEM"), 1, (short) 3))
                        .title("§8§nKaraliste Ekle")
                        .plugin(Main.getInstance())
                        .open(player);
            }));

            ItemStack cam = new CreateItem().createItem(Material.valueOf("STAINED_GLASS_PANE"),"",(short) 15, new ArrayList<>(),1,false,"{}");

            for (int slot = 0; slot < 9; slot++) {
                if (slot != 4) {
                    // Panes get an empty click handler, so clicking them does nothing.
                    hInventory.setItem(slot,ClickableItem.of(cam, e -> { }));
                }
            }
        }

        // The previous arrow appears only from the second page on, in the first slot of the bottom
        // row, (rows - 1) * 9, which is slot 45 for 6 rows. It rebuilds the menu with the stored
        // rows, slots, items and id and the current title.
        if (getSayfa(playername) > 0) {
            hInventory.setItem((getGenislik(playername) - 1) * 9, ClickableItem.of(oncekisayfa, event -> {
                new PageFunction(player, getSayfa(playername) - 1,getGenislik(playername),getSlots(playername),getItem(playername),hInventory.getTitle(),getId(playername));
                Sounds.playSoundButtonClick(player);
            }));
        }

        // Next appears only when items remain beyond this page. With 15 items and 7 slots, page 1
        // ends at item 14, so 15 > 14 shows the arrow in the last slot, rows * 9 - 1.
        if (getItem(playername).size() > (getSayfa(playername) + 1) * getSlots(playername).size()) {
            hInventory.setItem(getGenislik(playername) * 9 - 1,ClickableItem.of(sonrakisayfa, event -> {
                new PageFunction(player, getSayfa(playername) + 1,getGenislik(playername),getSlots(playername),getItem(playername),hInventory.getTitle(),getId(playername));
                Sounds.playSoundButtonClick(player);
            }));
        }

        hInventory.open(player);

        if (id.equalsIgnoreCase("sayfainv_" + player.getName() + "_4")) {
            // The back button sits in the middle of the bottom row at 9 * rows - 5, which is slot
            // 49 for 6 rows. From the blacklist it returns through SetupInventory.open3; from
            // every other menu it opens the factory menu.
            hInventory.setItem(9 * getGenislik(playername) - 5,ClickableItem.of(SetupInventory.geriDon2, event -> {
                SetupInventory.open3(player);
                Sounds.playSoundButtonClick(player);
            }));
        } else {
            hInventory.setItem(9 * getGenislik(playername) - 5,ClickableItem.of(SetupInventory.geriDon, event -> {
                Commands.openFactory(player);
                Sounds.playSoundButtonClick(player);
            }));
        }
    }
}
