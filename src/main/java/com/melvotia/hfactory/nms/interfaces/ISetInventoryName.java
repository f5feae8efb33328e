/*
 * Contract for retitling a player's open inventory, one implementation per server version.
 */
package com.melvotia.hfactory.nms.interfaces;

import org.bukkit.entity.Player;

public interface ISetInventoryName {

    void setInventoryTitle(Player player,String title);
}
