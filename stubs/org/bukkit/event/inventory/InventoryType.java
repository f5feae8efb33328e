// Stand-in for Bukkit's InventoryType: the two kinds hFactory and AnvilGUI open.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27), ANVIL(3);

    private final int size;

    InventoryType(int size) {
        this.size = size;
    }

    public int getDefaultSize() {
        return size;
    }
}
