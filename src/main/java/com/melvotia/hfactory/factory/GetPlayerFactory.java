/*
 * Finds which factory a player name belongs to: it returns {factoryKey, true} when the name equals
 * a key ignoring case, {factoryKey, false} when the name is in that key's İşçiler list, or an
 * empty array otherwise.
 */
package com.melvotia.hfactory.factory;

import com.melvotia.hfactory.Main;

import org.bukkit.configuration.file.FileConfiguration;

public class GetPlayerFactory {

    public Object[] getFactory(String player) {
        Object[] obj = new Object[0];
        FileConfiguration fabrikalar = Main.fabrikalar;
        if (fabrikalar.getConfigurationSection("Fabrikalar") == null) {
            return obj;
        }
        if (fabrikalar.getConfigurationSection("Fabrikalar").getKeys(false).size() == 0) {
            return obj;
        }
        // Keys are checked in section order and the first match ends the loop; the worker-list
        // check uses contains, so it is case-sensitive.
        for (String owners : fabrikalar.getConfigurationSection("Fabrikalar").getKeys(false)) {
            if (owners.equalsIgnoreCase(player)) {
                obj = new Object[]{owners, true};
                break;
            } else {
                if (fabrikalar.getStringList("Fabrikalar." + owners + ".İşçiler").contains(player)) {
                    obj = new Object[]{owners, false};
                    break;
                }
            }
        }
        return obj;
    }
}
