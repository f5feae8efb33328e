// Stand-in for CraftBukkit's CraftInventory: slots of a chest or anvil; stacks are stored as copies.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {

    private final InventoryHolder holder;
    private final ItemStack[] items;
    private final String title;

    public CraftInventory(InventoryHolder holder, int size, String title) {
        // Unlike CraftBukkit, which allows only multiples of 9 for a custom size, sizes 1 to 5
        // pass here too.
        if (size <= 0 || (size > 5 && size % 9 != 0)) {
            throw new IllegalArgumentException("Size for custom inventory must be a multiple of 9, not " + size);
        }
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item == null ? null : item.clone();
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
