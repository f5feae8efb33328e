package com.melvotia.hfactory.nms.inventory;

import com.melvotia.hfactory.nms.interfaces.ISetInventoryName;

import net.minecraft.server.v1_14_R1.ChatMessage;
import net.minecraft.server.v1_14_R1.Containers;
import net.minecraft.server.v1_14_R1.EntityPlayer;
import net.minecraft.server.v1_14_R1.PacketPlayOutOpenWindow;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public class SetName_v_1_14_R1 implements ISetInventoryName {

    public void setInventoryTitle(Player player, String title) {
        InventoryView Inventory = player.getOpenInventory();
        // Nothing is sent when there is no open view or its title is null.
        if (Inventory == null) {
            return;
        }
        if (Inventory.getTitle() == null) {
            return;
        }

        // re-open the current window with a new title, then resend its contents
        EntityPlayer ep = ((CraftPlayer) player).getHandle();
        // The type is fixed at GENERIC_9X4, nine columns by four rows (36 slots), whatever the
        // real inventory size; & colour codes are translated first.
        ep.playerConnection.sendPacket(new PacketPlayOutOpenWindow(ep.activeContainer.windowId, Containers.GENERIC_9X4 , new ChatMessage(ChatColor.translateAlternateColorCodes('&', title))));
        ep.updateInventory(ep.activeContainer);

    }

}
