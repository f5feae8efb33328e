// Stand-in for Bukkit's HandlerList: only unregisterAll(Listener).
package org.bukkit.event;

import org.bukkit.Bukkit;
import org.bukkit.plugin.SimplePluginManager;

/**
 * Unlike Bukkit's, this stub cannot be instantiated.
 */
public final class HandlerList {

    private HandlerList() {
    }

    public static void unregisterAll(Listener listener) {
        ((SimplePluginManager) Bukkit.getPluginManager()).unregisterEvents(listener);
    }
}
