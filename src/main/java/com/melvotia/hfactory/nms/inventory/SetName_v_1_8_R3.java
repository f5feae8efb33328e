/*
 * Retitles a player's open window on a 1.8 server by sending an open-window packet with the new
 * title under the current window id, then pushing the container contents again.
 */
package com.melvotia.hfactory.nms.inventory;

import com.melvotia.hfactory.nms.interfaces.ISetInventoryName;

import net.minecraft.server.v1_8_R3.ChatMessage;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutOpenWindow;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public class SetName_v_1_8_R3 implements ISetInventoryName {

    public void setInventoryTitle(Player player, String title) {
        InventoryView inventory = player.getOpenInventory();
        // Without an open view or a title there is nothing to retitle.
        if (inventory == null) {
            return;
        }
        if (inventory.getTitle() == null) {
            return;
        }

        // re-open the current window with a new title, then resend its contents
        EntityPlayer ep = ((CraftPlayer) player).getHandle();
        // The type is always chest, and the slot count comes from the current top inventory, e.g.
        // 27 for three rows.
        ep.playerConnection.sendPacket(new PacketPlayOutOpenWindow(ep.activeContainer.windowId, "minecraft:chest", new ChatMessage(ChatColor.translateAlternateColorCodes('&', title)), player.getOpenInventory().getTopInventory().getSize()));
        ep.updateInventory(ep.activeContainer);

    }

}
