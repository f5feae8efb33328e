// Stand-in for the AnvilGUI library (net.wesjd.anvilgui), written from hFactory's calls; not the real library.
package net.wesjd.anvilgui;

import java.util.function.BiFunction;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/** An anvil that asks for a text; clicking the output hands it to onComplete. */
public class AnvilGUI {

    private final Player player;
    private final BiFunction<Player, String, Response> onComplete;
    private final Inventory inventory;
    private final AnvilListener listener = new AnvilListener();
    private boolean open;

    private AnvilGUI(Builder builder, Player player) {
        this.player = player;
        this.onComplete = builder.onComplete;
        inventory = Bukkit.createInventory(null, InventoryType.ANVIL, builder.title);
        ItemStack input = builder.item.clone();
        rename(input, builder.text);
        inventory.setItem(0, input);
        Bukkit.getPluginManager().registerEvents(listener, builder.plugin);
        open = true;
        player.openInventory(inventory);
    }

    private static void rename(ItemStack item, String name) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
    }

    public class AnvilListener implements Listener {

        @EventHandler
        public void onClick(InventoryClickEvent event) {
            if (event.getInventory() != inventory) {
                return;
            }
            event.setCancelled(true);
            if (event.getRawSlot() != 2) {
                return;
            }
            ItemStack output = inventory.getItem(2);
            ItemMeta meta = output == null ? null : output.getItemMeta();
            if (meta == null || !meta.hasDisplayName()) {
                return;
            }
            Response response = onComplete.apply(player, meta.getDisplayName());
            if (response.text != null) {
                ItemStack input = inventory.getItem(0);
                rename(input, response.text);
                inventory.setItem(0, input);
            } else if (open) {
                // onComplete may already have opened another menu, which closed the anvil.
                player.closeInventory();
            }
        }

        @EventHandler
        public void onClose(InventoryCloseEvent event) {
            if (event.getInventory() == inventory) {
                open = false;
                HandlerList.unregisterAll(listener);
            }
        }
    }

    public static class Builder {

        private BiFunction<Player, String, Response> onComplete;
        private String text;
        private ItemStack item;
        private String title;
        private Plugin plugin;

        public Builder onComplete(BiFunction<Player, String, Response> onComplete) {
            this.onComplete = onComplete;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder item(ItemStack item) {
            this.item = item;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder plugin(Plugin plugin) {
            this.plugin = plugin;
            return this;
        }

        /**
         * Unlike the real library, whose open rejects a null plugin, onComplete or player and
         * returns the AnvilGUI it built, this stub checks nothing and returns nothing. A missing
         * item fails at once on clone, a missing plugin fails in registerEvents, and a missing
         * onComplete fails only on the first click on the output.
         */
        public void open(Player player) {
            new AnvilGUI(this, player);
        }
    }

    public static class Response {

        private final String text;

        private Response(String text) {
            this.text = text;
        }

        public static Response close() {
            return new Response(null);
        }

        public static Response text(String text) {
            return new Response(text);
        }
    }
}
