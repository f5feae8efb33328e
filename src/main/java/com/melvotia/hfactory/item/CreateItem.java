/*
 * Builds a display item: material, amount and data value set the stack, & colour codes in the name
 * and lore are translated, an optional hidden enchantment adds glint, and the finished stack is
 * passed to the NBT editor that SetupNMS chose for this server.
 */
package com.melvotia.hfactory.item;

import com.melvotia.hfactory.nms.SetupNMS;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CreateItem {

    public ItemStack createItem(Material type, String isim, short datavalue, List<String> lore, int adet, boolean glow, String nbt) {
        ItemStack item = new ItemStack(type,adet,datavalue);
        ItemMeta imeta = item.getItemMeta();
        imeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',isim));
        List<String> list = new ArrayList<>();
        for (String lores : lore){
            list.add(ChatColor.translateAlternateColorCodes('&',lores));
        }
        imeta.setLore(list);

        if (glow) {
            // hidden enchantment gives the item the glint effect
            imeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            imeta.addEnchant(Enchantment.LUCK, 1, false);
        }

        item.setItemMeta(imeta);

        // Needs SetupNMS.setup() to have run first, or iNbtEditor is still null here.
        return SetupNMS.iNbtEditor.setNbt(item,nbt);

    }
}
