/*
 * Version-independent contract for reading and writing item NBT; SetupNMS picks one
 * implementation.
 */
package com.melvotia.hfactory.nms.interfaces;

import org.bukkit.inventory.ItemStack;

public interface INbtEditor {

    ItemStack setNbt(ItemStack itemStack, String name);

    ItemStack setNbt(ItemStack itemStack, String name, String object);

    String getNbt(ItemStack itemStack, String name);
}
