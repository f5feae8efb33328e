// Stand-in for Bukkit's HumanEntity: the inventory side of a player.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity {

    String getName();

    /** Null in the stand-in while no inventory is open. */
    InventoryView getOpenInventory();

    /** Closes the open inventory first. */
    InventoryView openInventory(Inventory inventory);

    /** Fires InventoryCloseEvent when an inventory is open. */
    void closeInventory();
}
