// Stand-in for the maker's inventory library (com.melvotia.invapi), written from hFactory's calls; not the real library.
package com.melvotia.invapi.inventory.item;

import java.util.function.Consumer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/** An item in a menu slot, with an optional click action. */
public class ClickableItem {

    private final ItemStack item;
    private final Consumer<InventoryClickEvent> action;

    private ClickableItem(ItemStack item, Consumer<InventoryClickEvent> action) {
        this.item = item;
        this.action = action;
    }

    public static ClickableItem of(ItemStack item, Consumer<InventoryClickEvent> action) {
        return new ClickableItem(item, action);
    }

    /** An item that does nothing when clicked. */
    public static ClickableItem empty(ItemStack item) {
        return new ClickableItem(item, null);
    }

    public ItemStack getItem() {
        return item;
    }

    public void run(InventoryClickEvent event) {
        if (action != null) {
            action.accept(event);
        }
    }
}
