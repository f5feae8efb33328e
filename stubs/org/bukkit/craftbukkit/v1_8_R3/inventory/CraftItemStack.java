// Stand-in for CraftBukkit's CraftItemStack: copies a stack, its meta and its NBT tag between
// Bukkit and NMS.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.inventory.ItemStack;

/**
 * Unlike CraftBukkit's, this stub doesn't extend ItemStack; its asNMSCopy throws on null, not
 * returning null.
 */
public final class CraftItemStack {

    private CraftItemStack() {
    }

    public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack original) {
        net.minecraft.server.v1_8_R3.ItemStack copy = new net.minecraft.server.v1_8_R3.ItemStack(original.clone());
        if (original.getTag().size() > 0) {
            copy.setTag(new NBTTagCompound(original.getTag()));
        }
        return copy;
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_8_R3.ItemStack original) {
        ItemStack copy = original.getItem().clone();
        copy.setTag(original.hasTag() ? original.getTag().getTag() : CompoundBinaryTag.empty());
        return copy;
    }
}
