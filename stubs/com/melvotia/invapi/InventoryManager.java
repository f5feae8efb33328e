// Stand-in for the maker's inventory library (com.melvotia.invapi), written from hFactory's calls; not the real library.
package com.melvotia.invapi;

import com.melvotia.invapi.inventory.invs.HInventory;
import org.bukkit.event.inventory.InventoryType;

/** Builder returned by InventoryAPI.getInventoryManager(). */
public class InventoryManager {

    private int size;
    private boolean closeable;
    private String title;
    private InventoryType type = InventoryType.CHEST;
    private String id;

    public InventoryManager setSize(int rows) {
        this.size = rows;
        return this;
    }

    public InventoryManager setCloseable(boolean closeable) {
        this.closeable = closeable;
        return this;
    }

    public InventoryManager setTitle(String title) {
        this.title = title;
        return this;
    }

    public InventoryManager setInventoryType(InventoryType type) {
        this.type = type;
        return this;
    }

    public InventoryManager setId(String id) {
        this.id = id;
        return this;
    }

    public HInventory create() {
        return new HInventory(id, title, size, type, closeable);
    }
}
