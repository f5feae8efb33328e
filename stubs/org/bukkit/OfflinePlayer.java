// Stand-in for Bukkit's OfflinePlayer: Vault's economy takes players by it.
package org.bukkit;

public interface OfflinePlayer {

    String getName();

    boolean isOnline();
}
