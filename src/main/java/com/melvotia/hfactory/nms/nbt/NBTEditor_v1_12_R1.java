package com.melvotia.hfactory.nms.nbt;

import com.melvotia.hfactory.nms.interfaces.INbtEditor;

import net.minecraft.server.v1_12_R1.MojangsonParser;
import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class NBTEditor_v1_12_R1 implements INbtEditor {

    /**
     * Merges the SNBT compound into the item's tag and returns the new stack. Text that does not
     * parse is reported and leaves the tag as it was.
     */
    public ItemStack setNbt(ItemStack itemStack, String name) {
        net.minecraft.server.v1_12_R1.ItemStack nms = CraftItemStack.asNMSCopy(itemStack);
        NBTTagCompound tag = nms.hasTag() ? nms.getTag() : new NBTTagCompound();
        try {
            tag.a(MojangsonParser.parse(name));
        } catch (Exception e) {
            e.printStackTrace();
        }
        nms.setTag(tag);
        return CraftItemStack.asBukkitCopy(nms);
    }

    public ItemStack setNbt(ItemStack itemStack, String name, String object) {
        net.minecraft.server.v1_12_R1.ItemStack nms = CraftItemStack.asNMSCopy(itemStack);
        NBTTagCompound tag = nms.hasTag() ? nms.getTag() : new NBTTagCompound();
        tag.setString(name, object);
        nms.setTag(tag);
        return CraftItemStack.asBukkitCopy(nms);
    }

    /**
     * The string tag, or "" when the item has no such tag.
     */
    public String getNbt(ItemStack itemStack, String name) {
        net.minecraft.server.v1_12_R1.ItemStack nms = CraftItemStack.asNMSCopy(itemStack);
        return nms.hasTag() ? nms.getTag().getString(name) : "";
    }
}
