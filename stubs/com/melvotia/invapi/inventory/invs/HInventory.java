// Stand-in for the maker's inventory library (com.melvotia.invapi), written from hFactory's calls; not the real library.
package com.melvotia.invapi.inventory.invs;

import com.melvotia.invapi.InventoryAPI;
import com.melvotia.invapi.inventory.item.ClickableItem;
import java.util.function.Consumer;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/** A menu; the holder of its Bukkit inventory, so the listener can find it. */
public class HInventory implements InventoryHolder {

    private final String id;
    private final int size;
    private final Inventory inventory;
    private final ClickableItem[] items;
    private boolean closeable;
    private boolean closing;
    private Consumer<InventoryCloseEvent> closeAction;

    public HInventory(String id, String title, int size, InventoryType type, boolean closeable) {
        this.id = id;
        this.size = size;
        this.closeable = closeable;
        if (type == InventoryType.CHEST) {
            inventory = Bukkit.createInventory(this, size * 9, title);
        } else {
            inventory = Bukkit.createInventory(this, type, title);
        }
        items = new ClickableItem[inventory.getSize()];
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return inventory.getTitle();
    }

    /** Size in rows. */
    public int getSize() {
        return size;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    /** Also updates the live inventory. */
    public void setItem(int slot, ClickableItem item) {
        items[slot] = item;
        inventory.setItem(slot, item.getItem());
    }

    public void open(Player player) {
        player.openInventory(inventory);
    }

    /** Closes this menu for the player, even if it is not closeable. */
    public void close(Player player) {
        if (isOpenFor(player)) {
            closing = true;
            player.closeInventory();
            closing = false;
        }
    }

    public void whenClosed(Consumer<InventoryCloseEvent> action) {
        this.closeAction = action;
    }

    /** Runs the action while the player keeps this menu open, then cancels itself. */
    public void update(Player player, long delay, long period, Consumer<BukkitTask> action) {
        BukkitTask[] task = new BukkitTask[1];
        task[0] = new BukkitRunnable() {
            @Override
            public void run() {
                if (!player.isOnline() || !isOpenFor(player)) {
                    cancel();
                    return;
                }
                action.accept(task[0]);
            }
        }.runTaskTimer(InventoryAPI.getPlugin(), delay, period);
    }

    /** Every click is cancelled; a slot of this menu runs its action. */
    public void handleClick(InventoryClickEvent event) {
        event.setCancelled(true);
        int slot = event.getRawSlot();
        if (slot >= 0 && slot < items.length && items[slot] != null) {
            items[slot].run(event);
        }
    }

    /** A non-closeable menu comes back next tick; a real close runs whenClosed. */
    public void handleClose(InventoryCloseEvent event) {
        Player player = (Player) event.getPlayer();
        if (!closeable && !closing) {
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (player.isOnline()) {
                        player.openInventory(inventory);
                    }
                }
            }.runTaskLater(InventoryAPI.getPlugin(), 1);
            return;
        }
        // Update tasks stop themselves on their next run.
        if (closeAction != null) {
            closeAction.accept(event);
        }
    }

    private boolean isOpenFor(Player player) {
        InventoryView view = player.getOpenInventory();
        return view != null && view.getTopInventory() == inventory;
    }
}
