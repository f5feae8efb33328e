// Compile-only stand-in for CraftBukkit 1.16's CraftItemStack: the stand-in server runs as v1_8_R3, so this is never
// run; it holds only what SetName_v_1_16_R3 and NBTEditor_v1_16_R3 call.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {

    public static net.minecraft.server.v1_16_R3.ItemStack asNMSCopy(ItemStack original) {
        throw new UnsupportedOperationException();
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_16_R3.ItemStack original) {
        throw new UnsupportedOperationException();
    }
}
